/*
 * Binds editable payment rows, each holding a payment type and an amount, and writes every edit
 * straight back into that row's PayBean. Taps on the payment type go through the base adapter's
 * child click listener, with the bean stored as that view's tag. Taps on the delete icon go to the
 * listener given to setClickListener, which applies only to rows bound after it is set.
 */
package com.bradelor.prize.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.prize.bean.PayBean;

import java.util.List;

public abstract class PayMoneyAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    public InputFilter[] filters;

    public View.OnClickListener clickListener;

    public PayMoneyAdapter(List<PayBean> list) {
        super(R.layout.item_pay_money, list);
        addChildClickViewIds(R.id.tv_pay_type);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, PayBean item) {
        EditText editText = helper.getView(R.id.edt_money);
        // Created on the first bind and then shared by every row's amount field.
        if (filters == null) {
            filters = new InputFilter[]{new NumInputFilter(2)};
        }
        editText.setFilters(filters);
        // The watcher from the view's previous item is kept in the tag and removed before the text
        // is reset. Without this, setting this row's money would fire the old watcher and
        // overwrite the previous item's money.
        Object tag = editText.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }

        helper.setText(R.id.tv_pay_type, item.pay_name)
                .setText(R.id.edt_money, item.money);

        helper.getView(R.id.img_delete).setOnClickListener(clickListener);

        TextView textView = helper.getView(R.id.tv_pay_type);
        textView.setTag(item);

        editText.setText(item.money);
        // The new watcher captures this item, so edits update only the bean now bound to the view.
        // It is stored in the tag so the next bind can remove it.
        TextWatcher textWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                item.money = editable.toString();
            }
        };

        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }
}
