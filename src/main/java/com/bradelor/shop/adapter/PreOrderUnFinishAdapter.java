/*
 * Binds unfinished pre-order settlements into read-only rows with bill code, customer, account
 * type, time and amounts.
 */
package com.bradelor.shop.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.OrderDoneBean;

public class PreOrderUnFinishAdapter extends BaseQuickAdapter<OrderDoneBean, BaseViewHolder> implements LoadMoreModule {
    public PreOrderUnFinishAdapter() {
        super(R.layout.item_pre_order_account_other);
        // Registering tv_account_result lets BaseQuickAdapter forward its taps to the item-child
        // click listener the caller sets.
        addChildClickViewIds(R.id.tv_account_result);

    }

    @Override
    public void convert(BaseViewHolder holder, OrderDoneBean item) {
        TextView tvaccountname = holder.getView(R.id.tv_account_name);
        // Total amount and received amount share one view, on two lines.
        holder.setText(R.id.tv_bill_code, item.bill_code)
                .setText(R.id.tv_cust_name, item.cust_name)
                .setText(R.id.tv_account_type, item.account_type_text)
                .setText(R.id.tv_account_time, item.create_at)
                .setText(R.id.tv_account_money, item.total_amount + "\n" + item.receiv_money);
        // tv_account_name gets no text here, only its colour, which differs for account_type 2.
        if (item.account_type == 2) {
            tvaccountname.setTextColor(Color.parseColor("#5C8AFF"));
        } else {
            tvaccountname.setTextColor(Color.parseColor("#333333"));
        }
    }
}
