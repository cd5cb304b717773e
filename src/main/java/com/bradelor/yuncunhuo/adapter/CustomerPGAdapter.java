/*
 * Shows each CustomerPGBean.ListBean in one item_customer_pg row as three cells, each holding two
 * fields split by a line break. Taps on the row container go to the listener that
 * SingleRecyclerAdapter holds, and LoadMoreModule lets the list load further pages.
 */
package com.bradelor.yuncunhuo.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;

public class CustomerPGAdapter extends SingleRecyclerAdapter<CustomerPGBean.ListBean> implements LoadMoreModule {

    public CustomerPGAdapter() {
        super(R.layout.item_customer_pg);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerPGBean.ListBean item) {
        View linearLayout = holder.getView(R.id.ll_item);

        holder.setText(R.id.tv_bill_no, item.bill_code + "\n" + item.cust_name);
        holder.setText(R.id.tv_money, item.total_amount + "\n" + item.receive_amount);
        holder.setText(R.id.tv_time, item.staff_name + "\n" + item.crate_at);

        linearLayout.setOnClickListener(v -> {
            if (mListener != null) {
                // Sends action code 0 with the adapter position. The position is read when the tap
                // happens, not when the row is bound, so it stays right after rows above it are
                // added or removed.
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
