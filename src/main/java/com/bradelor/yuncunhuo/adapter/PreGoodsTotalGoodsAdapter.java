/*
 * Provides a single-layout list of String items that binds nothing, so every row shows the
 * total-goods layout exactly as inflated.
 */
package com.bradelor.yuncunhuo.adapter;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class PreGoodsTotalGoodsAdapter extends SingleRecyclerAdapter<String> {

    public PreGoodsTotalGoodsAdapter() {
        super(R.layout.recycler_item_preorder_total_goods);
    }

    @Override
    public void convert(MultipleViewHolder helper, String item) {

    }
}
