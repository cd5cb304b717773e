/*
 * Fills the right column of the per-salesperson sales summary with seven money figures from
 * SaleSummaryBean. Rows are striped by the same even/odd rule as StaffSaleLeftAdapter.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.SaleSummaryBean;

import org.jetbrains.annotations.NotNull;

/**
 * 统计 -- 按业务员统计  -- 右侧列表
 */
public class StaffSaleRightAdapter extends BaseQuickAdapter<SaleSummaryBean, BaseViewHolder> {
    public StaffSaleRightAdapter() {
        super(R.layout.template_item_sale_staff_right);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SaleSummaryBean summaryBean) {
        // The background is set on every bind because a recycled row view keeps the color of its
        // previous position.
        int position = holder.getLayoutPosition();
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#F0F0F0"));

        // Ids and fields need not share a name: tv_gross_profit receives give_cost and
        // tv_disuse_cost receives return_cost. Check the layout before moving a value.
        holder.setText(R.id.tv_amount, summaryBean.total_amount)
                .setText(R.id.tv_pay, summaryBean.deposit_amount)
                .setText(R.id.tv_return, summaryBean.return_amount)
                .setText(R.id.tv_cost, summaryBean.sale_cost)
                .setText(R.id.tv_refund_cost, summaryBean.refund_goods_amount)
                .setText(R.id.tv_disuse_cost, summaryBean.return_cost)
                .setText(R.id.tv_gross_profit, summaryBean.give_cost)
        ;
    }
}
