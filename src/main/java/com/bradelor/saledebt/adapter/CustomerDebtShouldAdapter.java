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
    public void convert(MultipleViewHolder holder, CustomerDebtShouldBean.RowsBean o) {
        holder.setText(R.id.tv_left, o.cust_name);
        holder.setText(R.id.tv_middle, o.cust_num+"\n"+o.ori_qian_money);
        // The zero_money line is shown only when it is non-zero. Otherwise the cell has two lines,
        // so row height depends on the value.
        if (!BigDecimalUtil.isZero(o.zero_money)) {
            holder.setText(R.id.tv_right, o.qing_money+"\n"+o.zero_money+"\n"+o.qian_money);
        } else {
            holder.setText(R.id.tv_right, o.qing_money+"\n"+o.qian_money);
        }

        View tv_all = holder.getView(R.id.ll_item);
        tv_all.setOnClickListener(v->{
            // The position is read at tap time, not bind time.
            if (mListener!=null)mListener.onClick(o,0,holder.getAdapterPosition());
        });
    }
}
