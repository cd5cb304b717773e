/*
 * Binds one per-user commission row to item_commission_list: user name on top, then sale, back and
 * total money in the left, middle and right views. CommissionListPresent may append a totals row
 * with a label in user_name, and that row is drawn with this same layout.
 */
package com.bradelor.commission.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commission.bean.CommissionResult;

public class CommissionListAdapter extends BaseQuickAdapter<CommissionResult.RowsBean, BaseViewHolder> {
    public CommissionListAdapter() {
        super(R.layout.item_commission_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommissionResult.RowsBean item) {
        holder.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_left, item.sale_money)
                .setText(R.id.tv_mid, item.back_money)
                .setText(R.id.tv_right, item.total_money);
    }
}
