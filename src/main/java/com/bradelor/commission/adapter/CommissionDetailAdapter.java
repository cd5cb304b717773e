/*
 * Binds one commission row per list item in item_commission_detail, showing goods name, sale money
 * and back money in the left, middle and right views; CommissionDetailFragment supplies the rows
 * through setNewInstance.
 */
package com.bradelor.commission.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commission.bean.CommissionResult;

public class CommissionDetailAdapter extends BaseQuickAdapter<CommissionResult.RowsBean, BaseViewHolder> {
    public CommissionDetailAdapter() {
        super(R.layout.item_commission_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommissionResult.RowsBean item) {
        holder.setText(R.id.tv_left, item.goods_name)
                .setText(R.id.tv_mid, item.sale_money)
                .setText(R.id.tv_right, item.back_money);
    }
}
