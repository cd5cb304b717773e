/*
 * Binds one row per customer: the name, the customer number above the original owed amount, and a
 * right column of amounts. A tap on the row is forwarded to mListener with code 0 and the current
 * adapter position.
 */
package com.bradelor.saledebt.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.saledebt.bean.CustomerDebtShouldBean;

public class CustomerDebtShouldAdapter extends SingleRecyclerAdapter<CustomerDebtShouldBean.RowsBean> implements LoadMoreModule {

    public CustomerDebtShouldAdapter() {
        super(R.layout.item_customer_debt_should);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerDebtShouldBean.RowsBean item) {
        holder.setText(R.id.tv_left, item.cust_name);
        holder.setText(R.id.tv_middle, item.cust_num+"\n"+item.ori_qian_money);
        // The zero_money line appears only when the value is non-zero. A zero value gives two
        // lines (qing_money, qian_money), and a non-zero value gives three.
        if (!BigDecimalUtil.isZero(item.zero_money)) {
            holder.setText(R.id.tv_right, item.qing_money+"\n"+item.zero_money+"\n"+item.qian_money);
        } else {
            holder.setText(R.id.tv_right, item.qing_money+"\n"+item.qian_money);
        }

        View tv_all = holder.getView(R.id.ll_item);
        tv_all.setOnClickListener(v->{
            if (mListener!=null)mListener.onClick(item,0,holder.getAdapterPosition());
        });
    }
}
