/*
 * Lists paged customers in rank order with sale money, back money and rate, numbering each row
 * from its adapter position.
 */
package com.bradelor.statistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RankCustomerBean;

public class RankCustomerAdapter extends SingleRecyclerAdapter<RankCustomerBean.ListBean> implements LoadMoreModule {

    public RankCustomerAdapter() {
        super(R.layout.item_customer_rank_layout);
    }

    @Override
    public void convert(MultipleViewHolder helper, RankCustomerBean.ListBean item) {
        helper.setText(R.id.tv_code, item.cust_name);
        helper.setText(R.id.tv_money, item.sale_money);
        helper.setText(R.id.tv_back, item.back_money);
        helper.setText(R.id.tv_jiangli, item.rate);

        TextView ordTv = helper.getView(R.id.tv_sort);

        // Rank is the adapter position plus one, so item order sets the ranking. Ranks 1, 2 and 3
        // take the red, rg_btn_normal and main_color resources, and every other rank takes
        // text_gray. The colour is set on every bind, so a recycled top row loses its colour when
        // it shows a lower rank.
        int pos = helper.getAdapterPosition() + 1;
        ordTv.setText(pos + "");
        if (pos == 1) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else if (pos == 2) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.rg_btn_normal));
        } else if (pos == 3) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        }

    }
}
