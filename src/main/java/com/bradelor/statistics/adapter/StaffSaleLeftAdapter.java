/*
 * Fills the left column of the per-salesperson sales summary with each staff name and gross
 * profit. Rows alternate between white and a fixed tint by layout position. StaffSaleRightAdapter
 * uses the same rule, so rows at equal positions share a background.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.SaleSummaryBean;

import org.jetbrains.annotations.NotNull;

/**
 * 统计 -- 按业务员统计  -- 左侧列表
 */
public class StaffSaleLeftAdapter extends BaseQuickAdapter<SaleSummaryBean, BaseViewHolder> {

    public StaffSaleLeftAdapter() {
        super(R.layout.template_item_sale_staff_left);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SaleSummaryBean summaryBean) {
        holder.setText(R.id.tv_name, summaryBean.staff_name);
        holder.setText(R.id.tv_gross_profit, summaryBean.gross_profit_amount);

        // Even positions are white and odd ones tinted: position 0 is white, 1 tinted, 2 white.
        int position = holder.getLayoutPosition();
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#F0F0F0"));

    }
}
