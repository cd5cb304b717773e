/*
 * Connects an AccountDetailActivity to its layout. The constructor fills the nine TextView fields
 * from source and sends clicks on tv_bill_no and img_back to onViewClicked, which tells them apart
 * by id. Both clicked views are kept in fields so that unbind can detach their listeners. unbind
 * then clears the activity's view fields and may run only once.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    public AccountDetailActivity target;

    public View view7f090646;

    public View view7f0905c2;

    public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRunner = Utils.findRequiredViewAsType(source, R.id.tv_runner, "field 'tvRunner'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);

        // tv_bill_no is both a field and a click source. It is found once untyped and then cast,
        // and the untyped view is kept in the listener field.
        view = Utils.findRequiredView(source, R.id.tv_bill_no, "field 'tvBillNo' and method 'onViewClicked'");
        target.tvBillNo = Utils.castView(view, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
        view7f090646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);

        // img_back has no field on the activity, so view7f0905c2 is the only reference later used
        // to clear its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountDetailActivity target = this.target;
        // Calling unbind twice fails here, before the listener fields that the first call already
        // nulled could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvType = null;
        target.tvItem = null;
        target.tvMoney = null;
        target.tvDate = null;
        target.tvRunner = null;
        target.tvCheck = null;
        target.tvBillNo = null;
        target.tvCode = null;

        // Each anonymous listener captures target, so a view that outlives the activity would keep
        // it reachable unless the listener is removed here.
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
