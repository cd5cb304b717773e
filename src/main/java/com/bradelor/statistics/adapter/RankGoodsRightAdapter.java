/*
 * Fills four columns for each goods bean: quantity, goods_money, maoli and bfb go into the order,
 * name, visit and sale views, whose id names do not match the values.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RankGoodsBean;

public class RankGoodsRightAdapter extends SingleRecyclerAdapter<RankGoodsBean.ListBean> implements LoadMoreModule {


    public RankGoodsRightAdapter() {
        super(R.layout.item_rank_goods_right);
    }

    @Override
    public void convert(MultipleViewHolder helper, RankGoodsBean.ListBean item) {

        helper.setText(R.id.order, item.quantity)
                .setText(R.id.name, item.goods_money)
                .setText(R.id.visit, item.maoli)
                .setText(R.id.sale, item.bfb);
    }
}
