/*
 * Connects the historical inventory layout to a HistoricalInventoryActivity. The constructor finds
 * each required view under the source view and stores six of them in the activity's fields. It
 * sends clicks from six views to the activity's single onClick method. The clickable views are
 * also kept here, so that unbind can later detach their listeners. unbind may run only once after
 * construction; a second call throws.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class HistoricalInventoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that is how a repeated
     * unbind is detected.
     */
    public HistoricalInventoryActivity target;

    /**
     * These views are kept only so that unbind can remove the click listeners set on them.
     */
    public View tvStockView;
    public View tvStatusView;
    public View tvSelTimeView;
    public View btnView;
    public View backView;
    public View methodView;

    public HistoricalInventoryActivity_ViewBinding(final HistoricalInventoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_stock_name, "field 'tvStock' and method 'onClick'");
        target.tvStock = Utils.castView(view, R.id.tv_stock_name, "field 'tvStock'", TextView.class);
        tvStockView = view;
        // Every bound view shares the single onClick handler, so onClick must tell the views apart
        // by their id; DebouncingOnClickListener filters rapid repeat taps before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'onClick'");
        target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
        tvSelTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // swipe and rcvList are bound as fields only and get no click listener, so unbind needs no
        // saved view for them.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.collect, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.collect, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and search are bound for clicks only; the activity has no field for either of them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // methodView holds the search view and is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        methodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HistoricalInventoryActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references so that it no longer holds these views.
        target.tvStock = null;
        target.tvStatus = null;
        target.tvSelTime = null;
        target.swipe = null;
        target.rcvList = null;
        target.btn = null;

        // The anonymous listeners capture target, so removing them also drops each view's
        // reference to the activity.
        tvStockView.setOnClickListener(null);
        tvStockView = null;
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;
        tvSelTimeView.setOnClickListener(null);
        tvSelTimeView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        backView.setOnClickListener(null);
        backView = null;
        methodView.setOnClickListener(null);
        methodView = null;
    }
}
