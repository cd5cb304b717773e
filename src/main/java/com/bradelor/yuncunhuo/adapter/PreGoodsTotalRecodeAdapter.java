/*
 * Provides a single-layout list of String items that binds nothing, so every row shows the
 * receive-total layout exactly as inflated.
 */
package com.bradelor.yuncunhuo.adapter;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class PreGoodsTotalRecodeAdapter extends SingleRecyclerAdapter<String> {

    public PreGoodsTotalRecodeAdapter() {
        super(R.layout.recycler_pre_total_revive_item);
    }

    @Override
    public void convert(MultipleViewHolder helper, String item) {

    }
}
