/*
 * Lists delivery bills by customer name, bill code and arrival time, with total_amount and
 * bill_amount stacked in one cell. Implementing LoadMoreModule turns on the adapter library's
 * load-more support for this list.
 */
package com.bradelor.deliveryorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.deliveryorder.bean.DeliveryBill;

import org.jetbrains.annotations.NotNull;

public class DeliveryHistoryAdapter extends BaseQuickAdapter<DeliveryBill, BaseViewHolder> implements LoadMoreModule {
    public DeliveryHistoryAdapter() {
        super(R.layout.item_delivery_bill);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DeliveryBill item) {
        // The two amounts are joined with a newline, so they appear as two lines in the same
        // TextView.
        holder.setText(R.id.tv_goods, item.cust_name)
                .setText(R.id.tv_bill_no, item.bill_code)
                .setText(R.id.tv_time, item.arrive_at)
                .setText(R.id.tv_order_money, item.total_amount + "\n" + item.bill_amount);
    }
}
