/*
 * Connects PayBOAddDialog to its inflated layout. The constructor looks up each view by id, stores
 * it in the dialog's public fields, and routes clicks on the account, submit and cancel views to
 * the dialog's onClick. unbind reverses all of this and may be called only once.
 */
package com.bradelor.buyer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.PriceEditText;

public class PayBOAddDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    public PayBOAddDialog target;

    /**
     * The click views are kept so unbind can remove their listeners.
     */
    public View viewTvAccountId;
    public View viewSubmit;
    public View viewCancel;

    @UiThread
    public PayBOAddDialog_ViewBinding(PayBOAddDialog target, View source) {
        this.target = target;

        // A missing view or a wrong type makes the lookup throw, and the quoted description names
        // the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTotalT = Utils.findRequiredViewAsType(source, R.id.tv_total_t, "field 'tvTotalT'", TextView.class);
        target.tvPayT = Utils.findRequiredViewAsType(source, R.id.tv_pay_t, "field 'tvPayT'", TextView.class);
        target.tvAccountT = Utils.findRequiredViewAsType(source, R.id.tv_account_t, "field 'tvAccountT'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvMo = Utils.findRequiredViewAsType(source, R.id.tv_mo, "field 'tvMo'", TextView.class);
        target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_discount_money, "field 'etDiscountMoney'", PriceEditText.class);
        target.etMoMoney = Utils.findRequiredViewAsType(source, R.id.et_mo_money, "field 'etMoMoney'", PriceEditText.class);
        // The account view is both a field and a click target, so it is found once and then cast.
        viewTvAccountId = Utils.findRequiredView(source, R.id.tv_account_id, "field 'tvAccountId' and method 'onClick'");
        target.tvAccountId = Utils.castView(viewTvAccountId, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        viewTvAccountId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSubmit = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayBOAddDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTotalT = null;
        target.tvPayT = null;
        target.tvAccountT = null;
        target.tvTotalMoney = null;
        target.tvMo = null;
        target.etDiscountMoney = null;
        target.etMoMoney = null;
        target.tvAccountId = null;

        // Clearing the listeners stops the views from holding references back to the dialog.
        viewTvAccountId.setOnClickListener(null);
        viewTvAccountId = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
