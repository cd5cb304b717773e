/*
 * Binds one arrears row per item in a four-column layout. It prefixes the bill code with a
 * readable order-type label and stacks the amounts on separate lines. A tap on the row is
 * forwarded to mListener with code 0 and the current adapter position.
 */
package com.bradelor.saledebt.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.saledebt.bean.CustomerArrearsBean;

public class CustomerDebtSCustAdapter extends SingleRecyclerAdapter<CustomerArrearsBean.RowsBean>implements LoadMoreModule  {

    public CustomerDebtSCustAdapter() {
        super(R.layout.item_customer_debt_s_cust);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerArrearsBean.RowsBean item) {
        // For example, type 1 with code X renders as "销售单\nX".
        holder.setText(R.id.tv_bill_no, getType(item.order_ori_type)+"\n"+item.order_ori_code);
        holder.setText(R.id.tv_left, item.ori_qian_money+"\n"+item.getCreateAt());
        holder.setText(R.id.tv_middle, item.qing_money+"\n"+item.zero_money+"\n"+item.qian_money);
        holder.setText(R.id.tv_right, item.qian_day);

        View rl_deatil = holder.getView(R.id.ll_item);
        rl_deatil.setOnClickListener(v->{
            if (mListener!=null)mListener.onClick(item,0,holder.getAdapterPosition());
        });
    }

    /**
     * Only codes 1, 2 and 4 have labels. Any other value, including 3, returns an empty string,
     * which leaves a blank first line above the bill code.
     */
    public final String getType(int type) {
        String order_type = "";
        switch (type) {
            case 1:
                order_type = "销售单";
                break;
            case 2:
                order_type = "预存款";
                break;
            case 4:
                order_type = "预存货";
                break;
        }
        return order_type;
    }
}
