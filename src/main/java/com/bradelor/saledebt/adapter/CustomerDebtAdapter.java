/*
 * Binds one customer arrears row per item: bill code, customer name, three stacked amounts, and
 * the creator with the time. A tap on the whole row is reported to mListener.
 */
package com.bradelor.saledebt.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.saledebt.bean.CustomerArrearsBean;

public class CustomerDebtAdapter extends SingleRecyclerAdapter<CustomerArrearsBean.RowsBean>implements LoadMoreModule  {

    public CustomerDebtAdapter() {
        super(R.layout.item_customer_debt);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerArrearsBean.RowsBean item) {
        View tv_all = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_bill_no, item.order_ori_code);
        holder.setText(R.id.tv_cust_name, item.cust_name);
        // The amounts appear one per line in this order: ori_qian_money, zero_money, qian_money.
        holder.setText(R.id.tv_money, item.ori_qian_money+"\n"+item.zero_money+"\n"+item.qian_money);
        holder.setText(R.id.tv_time, item.create_name+"\n"+item.create_at);
        tv_all.setOnClickListener(v->{
            // The position is read at click time, so it reflects inserts or removals made after
            // binding. With no listener set, taps do nothing.
            if (mListener!=null)mListener.onClick(item,0,holder.getAdapterPosition());
        });
    }
}
