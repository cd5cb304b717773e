/*
 * Connects UserDebtManagerActivity to its layout. The constructor looks up four required views
 * into the activity's fields and routes toolbar_left clicks to onClick. unbind reverses this once:
 * it nulls the fields and detaches the click listener.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class UserDebtManagerActivity_ViewBinding implements Unbinder {
    public UserDebtManagerActivity target;

    /**
     * The clicked view is kept so that unbind can remove its listener later.
     */
    public View view7f0905c2;

    public UserDebtManagerActivity_ViewBinding(final UserDebtManagerActivity target, View source) {
        this.target = target;

        View view;
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvList'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view7f0905c2 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserDebtManagerActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.swipe = null;
        target.tvNum = null;
        target.tvMoney = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
