/*
 * Renders sales-list rows: customer name and creation time on two lines of one cell, then depot
 * and amount.
 */
package com.bradelor.cangku.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.cangku.bean.SaleListBean;

import org.jetbrains.annotations.NotNull;

public class StockSaleListAdapter extends BaseQuickAdapter<SaleListBean, BaseViewHolder> implements LoadMoreModule {

    public StockSaleListAdapter() {
        super(R.layout.item_stock_sale_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SaleListBean item) {
        // The amount is displayed as the server string; nothing is formatted or totalled here.
        holder.setText(R.id.tv_cust_name, item.cust_name + "\n" + item.create_at)
                .setText(R.id.tv_dpt, item.depot_name)
                .setText(R.id.tv_amount, item.amount);
    }


}
