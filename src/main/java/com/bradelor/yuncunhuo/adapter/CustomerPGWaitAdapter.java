/*
 * Shows each CustomerPGBean.ListBean in one item_customer_pg_wait row as three two-line cells:
 * customer and time, info name and remark, and amount and staff. Taps on the row container go to
 * the inherited listener, and LoadMoreModule supports paging.
 */
package com.bradelor.yuncunhuo.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;

/**
 * 待签、预存货  适配器
 */
public class CustomerPGWaitAdapter extends SingleRecyclerAdapter<CustomerPGBean.ListBean> implements LoadMoreModule {

    public CustomerPGWaitAdapter() {
        super(R.layout.item_customer_pg_wait);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerPGBean.ListBean item) {
        View ll = holder.getView(R.id.ll_item);
        TextView tv_title = holder.getView(R.id.tv_check);
        // The fields pair up differently from the signed list. Here the customer name comes first
        // and the bill code is not shown.
        holder.setText(R.id.tv_bill_no, item.cust_name + "\n" + item.crate_at);
        holder.setText(R.id.tv_money, item.info_name + "\n" + item.remark);
        holder.setText(R.id.tv_time, item.total_amount + "\n" + item.staff_name);

        ll.setOnClickListener(v -> {
            if (mListener != null) {
                // Sends action code 0 and the adapter position read at tap time, the same contract
                // as the signed-bill list. The listener has to tell the two lists apart itself.
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
