/*
 * Binds goods rows of one salesperson's sales in a load-more list: goods name with specs, then
 * quantity, money and unit price.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.SaleStatistics;

import org.jetbrains.annotations.NotNull;

/**
 * 统计 -- 按业务员统计  -- 商品列表
 */
public class StaffSaleStatisticsAdapter extends BaseQuickAdapter<SaleStatistics.RowsBean, BaseViewHolder> implements
        LoadMoreModule {
    public StaffSaleStatisticsAdapter() {
        super(R.layout.template_item_sale_staff);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SaleStatistics.RowsBean rowsBean) {
        // Name and specs are joined by a single space, so "Tea" with specs "500g" shows "Tea
        // 500g".
        holder.setText(R.id.tv_goods, rowsBean.goods_name + " " + rowsBean.specs);

        holder.setText(R.id.tv_quantity, rowsBean.quantity);
        holder.setText(R.id.tv_amt, rowsBean.goods_money);
        holder.setText(R.id.tv_price, rowsBean.goods_price);
    }
}
