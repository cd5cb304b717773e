/*
 * Binds one stock-change history entry per row, showing the quantity, creation date, the user who
 * added it and the remark, with no click handling.
 */
package com.bradelor.shop.adapter;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.sale.bean.GoodsBean;

public class ShopStockHistoryAdapter extends SingleRecyclerAdapter<GoodsBean.History> {
    public ShopStockHistoryAdapter() {
        super(R.layout.item_stock_history);
    }

    @Override
    public void convert(MultipleViewHolder holder, GoodsBean.History item) {
        holder.setText(R.id.tv_num, item.num);
        holder.setText(R.id.tv_date, item.create_at);
        holder.setText(R.id.tv_name, item.add_user);
        holder.setText(R.id.tv_reason, item.remark);
    }
}
