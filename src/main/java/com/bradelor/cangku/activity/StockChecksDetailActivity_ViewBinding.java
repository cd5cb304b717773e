/*
 * Connects StockChecksDetailActivity to its layout. Each bound field is found by id in the source
 * view and assigned to the target. Six views get click listeners that forward to target.onClick,
 * which picks the action by view id. Those click views are kept in fields so unbind can detach
 * exactly those listeners. After unbind, the activity's view fields are null, and a second unbind
 * throws.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StockChecksDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public StockChecksDetailActivity target;

    /**
     * These views own a forwarding click listener and are held only so unbind can remove it.
     */
    public View btnClickView;
    public View finishClickView;
    public View printClickView;
    public View refreshClickView;
    public View scanClickView;
    public View deleteClickView;

    public StockChecksDetailActivity_ViewBinding(StockChecksDetailActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing from the layout or the view has another
        // type, so a layout change fails here and not at first use.
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        target.tvCheckMan = Utils.findRequiredViewAsType(source, R.id.tv_check_man, "field 'tvCheckMan'", TextView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tv_mid_title, "field 'tvMidTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.flBtn = Utils.findRequiredView(source, R.id.fl_btn, "field 'flBtn'");
        // btn is looked up once and serves as both the btn field and a click source. The message
        // text names both uses for the error report.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick passes the clicked
        // view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining click targets are only click sources and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.fl_finish, "method 'onClick'");
        finishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_print, "method 'onClick'");
        printClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        refreshClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        scanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockChecksDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStock = null;
        target.tvStockName = null;
        target.tvCheckMan = null;
        target.tvCheckTime = null;
        target.tvStatus = null;
        target.tvMidTitle = null;
        target.etSearch = null;
        target.rcvList = null;
        target.swipe = null;
        target.flBtn = null;
        target.btn = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped and the views no longer hold the activity.
        btnClickView.setOnClickListener(null);
        btnClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        printClickView.setOnClickListener(null);
        printClickView = null;
        refreshClickView.setOnClickListener(null);
        refreshClickView = null;
        scanClickView.setOnClickListener(null);
        scanClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
    }
}
