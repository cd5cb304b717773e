package com.bradelor.transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds PayTransferActivity's three views and routes taps on close, pay_info and confirm to onViewClicked.
 */
public class PayTransferActivity_ViewBinding implements Unbinder {
    public PayTransferActivity target;

    public View view7f0905c2;
    public View view7f09008f;
    public View view7f090081;

    public PayTransferActivity_ViewBinding(final PayTransferActivity target, View source) {
        this.target = target;

        View view;
        target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        // These clickable views have no activity field. Their holder only lets unbind() detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.title_bar_close, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_info, "method 'onViewClicked'");
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All three listeners are debounced, so rapid repeat taps on confirm do not start the
        // result screen twice.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayTransferActivity target = this.target;
        // Calling unbind() a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStockName = null;
        target.tvMoney = null;
        target.rcv = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
    }
}
