/*
 * Connects CommissionDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the fragment's public fields, and wires the tv_info view to the
 * fragment's onClick through a debouncing listener. unbind reverses this, clearing every field and
 * the click listener, and can run only once per binding.
 */
package com.bradelor.commission.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionDetailFragment_ViewBinding implements Unbinder {
    public CommissionDetailFragment target;

    /**
     * Holds the tv_info view so unbind can detach its listener.
     */
    public View view7f0907b8;

    @UiThread
    public CommissionDetailFragment_ViewBinding(final CommissionDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'tvTcName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        // A required lookup fails with the given description when the id is missing from the
        // layout, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
        view7f0907b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionDetailFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tvTcName = null;
        target.tvMoney = null;
        target.tvLeft = null;
        target.tvMid = null;
        target.tvRight = null;
        target.rcv = null;

        // Removing the listener drops the click callback's reference to the fragment.
        view7f0907b8.setOnClickListener(null);
        view7f0907b8 = null;
    }
}
