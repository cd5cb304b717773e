/*
 * Inflates item_rank_goods_left_empty once per goods bean and binds nothing. The list has one row
 * per bean, and every row shows only the fixed layout.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RankGoodsBean;

public class RankGoodsEmptyAdapter extends SingleRecyclerAdapter<RankGoodsBean.ListBean> implements LoadMoreModule {


    public RankGoodsEmptyAdapter() {
        super(R.layout.item_rank_goods_left_empty);
    }

    @Override
    public void convert(MultipleViewHolder helper, RankGoodsBean.ListBean item) {
    }
}
