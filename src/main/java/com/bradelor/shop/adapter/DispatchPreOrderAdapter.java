/*
 * Binds delivery orders into selectable rows and leaves the reaction to selection to a subclass
 * through changeStatus. Every selection path writes the new state into item.isChosed before
 * calling changeStatus: the checkbox itself, or a tap on the row, the bill code or the customer
 * name.
 */
package com.bradelor.shop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;

public abstract class DispatchPreOrderAdapter extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> implements LoadMoreModule {

    @Override
    public void convert(BaseViewHolder holder, DeliveryOrderBean item) {
        TextView tvaccountname = (TextView) holder.getView(R.id.tv_account_name);
        CheckBox checkBox = ((CheckBox) holder.getView(R.id.checkbox));
        holder.setText(R.id.tv_bill_code, item.bill_code)
                .setText(R.id.tv_cust_name, item.cust_name)
                .setText(R.id.tv_account_type, item.depot_name)
                .setText(R.id.tv_account_time, item.create_at);
        // delivery_ask 3 hides the bracketed label. Any other value shows delivery_ask_text in
        // brackets, and value 1 gets a distinct text colour instead of the grey used otherwise.
        if(item.delivery_ask==3){
            tvaccountname.setText("");
            tvaccountname.setVisibility(View.GONE);
        } else {
            tvaccountname.setVisibility(View.VISIBLE);
            tvaccountname.setText("("+item.delivery_ask_text+")");
        }
        if (item.delivery_ask== 1) {
            tvaccountname.setTextColor(Color.parseColor("#FF3841"));
        } else {
            tvaccountname.setTextColor(Color.parseColor("#999999"));
        }
        checkBox.setChecked(item.isChosed);
        checkBox.setOnClickListener(view -> {
            // A CheckBox has already toggled itself when its click listener runs, so isChecked
            // here is the new state.
            item.isChosed = checkBox.isChecked();
            changeStatus(item);
        });
        holder.getView(R.id.cslayout).setOnClickListener(view -> changeCheckStatus(item, checkBox));
        holder.getView(R.id.tv_bill_code).setOnClickListener(view -> changeCheckStatus(item, checkBox));
        holder.getView(R.id.tv_cust_name).setOnClickListener(view -> changeCheckStatus(item, checkBox));
    }

    public final void changeCheckStatus(DeliveryOrderBean item, CheckBox checkBox) {
        // Taps outside the checkbox toggle it programmatically. setChecked does not fire its click
        // listener, so changeStatus runs only once.
        checkBox.setChecked(!checkBox.isChecked());
        item.isChosed = checkBox.isChecked();
        changeStatus(item);
    }

    public abstract void changeStatus(DeliveryOrderBean item);

    public DispatchPreOrderAdapter() {
        super(R.layout.item_dispatch_order_from_pre);
    }
}
