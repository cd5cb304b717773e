/*
 * Binds each pre-sale summary entry to one item_pre_sale_sum row showing the order count, total
 * amount, received amount and gross profit as given.
 */
package com.bradelor.summary;

import com.bradelor.R;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.summary.bean.PreSaleSumBean;

import org.jetbrains.annotations.NotNull;

public class PreSaleSumAdapter extends BaseQuickAdapter<PreSaleSumBean, BaseViewHolder> {

    public PreSaleSumAdapter() {
        super(R.layout.item_pre_sale_sum);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PreSaleSumBean data) {
        // The status cell falls back to staff_name when bill_status_text is null or empty, because
        // TextUtils.isEmpty covers both cases.
        holder.setText(R.id.tv_arrive, TextUtils.isEmpty(data.bill_status_text) ? data.staff_name : data.bill_status_text)
                .setText(R.id.tv_bill, data.order_num)
                .setText(R.id.tv_amount, data.total_amount)
                .setText(R.id.tv_receipt, data.pay_amount)
                .setText(R.id.tv_profit, data.gross_profit_amount);
    }
}
