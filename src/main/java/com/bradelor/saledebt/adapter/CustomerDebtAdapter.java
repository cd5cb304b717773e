package com.bradelor.saledebt.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.saledebt.bean.CustomerArrearsBean;

/**
 * Single row type. Both the code and client text views go through one click area, reported to
 * mListener.
 */
public class CustomerDebtAdapter extends SingleRecyclerAdapter<CustomerArrearsBean.RowsBean>implements LoadMoreModule  {

    public CustomerDebtAdapter() {
        super(R.layout.item_customer_debt);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerArrearsBean.RowsBean o) {
        View tv_all = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_bill_no, o.order_ori_code);
        holder.setText(R.id.tv_cust_name, o.cust_name);
        // Three amounts stacked on separate lines of one view: ori_qian_money, zero_money, then
        // qian_money.
        holder.setText(R.id.tv_money, o.ori_qian_money+"\n"+o.zero_money+"\n"+o.qian_money);
        holder.setText(R.id.tv_time, o.create_name+"\n"+o.create_at);
        tv_all.setOnClickListener(v->{
            // The position is read at click time, so it stays right after rows shift.
            if (mListener!=null)mListener.onClick(o,0,holder.getAdapterPosition());
        });
    }
}
