/*
 * Binds settled pre-orders into selectable rows where the pay type can be picked from a popup and
 * the payment amount edited inline. Selection and amount changes are written into the
 * OrderDoneBean and reported to a subclass through changeStatus and changeMoney. The amount field
 * keeps its current TextWatcher in its view tag, so each rebind can detach the watcher left by the
 * item the recycled view showed before.
 */
package com.bradelor.shop.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.shop.bean.OrderDoneBean;

public abstract class PreOrderDoneAdapter extends BaseQuickAdapter<OrderDoneBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the popup created by the latest pay-type tap. The selection callback dismisses through
     * this field, so it closes whichever popup was created last.
     */
    public SpinerPopWindow spinerPopWindow = null;

    @Override
    public void convert(BaseViewHolder holder, OrderDoneBean item) {
        TextView tvaccountname = (TextView) holder.getView(R.id.tv_account_name);
        CheckBox checkBox = ((CheckBox) holder.getView(R.id.checkbox));
        holder.setText(R.id.tv_bill_code, item.bill_code)
                .setText(R.id.tv_cust_name, item.cust_name)
                .setText(R.id.tv_account_type, item.account_type_text)
                .setText(R.id.tv_account_time, item.create_at)
                .setText(R.id.tv_account_money, item.total_amount + "\n" + item.receiv_money)
                .setText(R.id.tv_account_pay_type, item.getPayTypeText());

        // Only the colour of tv_account_name is set here: one colour for account_type 2 and
        // another for all other types.
        if (item.account_type == 2) {
            tvaccountname.setTextColor(Color.parseColor("#5C8AFF"));
        } else {
            tvaccountname.setTextColor(Color.parseColor("#333333"));
        }
        checkBox.setChecked(item.isChosed);
        checkBox.setOnClickListener(view -> {
            item.isChosed = checkBox.isChecked();
            changeStatus(item);
        });
        holder.getView(R.id.tv_bill_code).setOnClickListener(view -> changeCheckStatus(item, checkBox));
        holder.getView(R.id.tv_cust_name).setOnClickListener(view -> changeCheckStatus(item, checkBox));

        holder.getView(R.id.tv_account_pay_type).setOnClickListener(view -> {
            // Picking an entry copies its id and name into pay_type and payTypeText and redraws
            // the label from getPayTypeText. The popup is 20 px wider than the tapped label.
            spinerPopWindow = new SpinerPopWindow(ActivityManager.getInstance().currentActivity(), item.pay_list, (parent, view1, position, id) -> {
                OrderDoneBean.PayListBean bean = item.pay_list.get(position);
                item.pay_type = bean.id;
                item.payTypeText = bean.name;
                holder.setText(R.id.tv_account_pay_type, item.getPayTypeText());
                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(view.getWidth() + 20);
            spinerPopWindow.show(view);
        });

        //金额
        EditText et = (EditText) holder.getView(R.id.tv_pay_money);
        Object old = et.getTag();
        // Without this removal, the old watcher would stay attached, write the text set below into
        // the previously bound item and call changeMoney for it.
        if (old != null && (old instanceof TextWatcher)) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        // Account types 3 and 4 lock the field and show "0" without touching item.pay_money. Other
        // types show getPay_money and stay editable.
        if (item.account_type == 3 || item.account_type == 4) {
            holder.setEnabled(R.id.tv_pay_money,false)
                    .setText(R.id.tv_pay_money, "0");
        }else {
            holder.setEnabled(R.id.tv_pay_money,true)
                    .setText(R.id.tv_pay_money, item.getPay_money());
        }
        TextWatcher watcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.pay_money = s.toString();
                changeMoney(item);
            }
        };
        // The watcher is attached only after the text is set, so binding itself does not trigger
        // changeMoney.
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    /**
     * Only bill code and customer name taps reach here. setChecked does not fire the checkbox
     * click listener, so changeStatus runs only once.
     */
    public final void changeCheckStatus(OrderDoneBean item, CheckBox checkBox) {
        checkBox.setChecked(!checkBox.isChecked());
        item.isChosed = checkBox.isChecked();
        changeStatus(item);
    }

    public abstract void changeStatus(OrderDoneBean item);

    public abstract void changeMoney(OrderDoneBean item);


    public PreOrderDoneAdapter() {
        super(R.layout.item_pre_order_accout_done);
    }
}
