/*
 * Lists paged commission totals per user, showing name, total, given and not-given amounts on rows
 * striped by adapter position. Tapping a row passes the item and its current adapter position to
 * the listener, if set.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.CommissionTotalBean;

public class CommissionStatisticsAdapter extends SingleRecyclerAdapter<CommissionTotalBean.RowsBean> implements LoadMoreModule {

    public CommissionStatisticsAdapter() {
        super(R.layout.item_commission_total);
    }

    @Override
    public void convert(MultipleViewHolder helper, CommissionTotalBean.RowsBean item) {
        final View contentview = helper.getView(R.id.item_content);

        helper.setText(R.id.name, item.user_name);
        helper.setText(R.id.all_money, item.total);
        helper.setText(R.id.give_money, item.give_total);
        helper.setText(R.id.not_give_money, item.no_total);

        // Even positions take bg_gray_f and odd positions white, e.g. positions 0, 1, 2 give grey,
        // white, grey. The colour is set on every bind so a recycled row never keeps the wrong
        // stripe.
        if (helper.getAdapterPosition() % 2 == 0) {
            contentview.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray_f));
        } else {
            contentview.setBackgroundColor(Color.WHITE);
        }
        contentview.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, helper.getAdapterPosition());
        });
    }

}
