/*
 * Connects StaffSaleStatisticsActivity to its layout. The constructor looks up each required view
 * in source and writes it into the matching activity field. It also sends clicks from seven views
 * to target.onClick, which tells them apart by view id. Each clickable view is kept in a field
 * here so unbind can detach its listener later. unbind must follow the constructor and may run
 * only once; it clears the activity fields, removes the listeners and drops every stored view.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffSaleStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public StaffSaleStatisticsActivity target;

    /**
     * Each of these seven fields keeps one view that received a click listener and is named after
     * its resource id. This lets unbind remove the listener even from views such as toolbar_left
     * that have no field on the activity.
     */
    public View view7f090839;
    public View view7f090930;
    public View view7f0905c2;
    public View view7f0908da;
    public View view7f0903e9;
    public View view7f0903e8;
    public View view7f0905c4;

    public StaffSaleStatisticsActivity_ViewBinding(final StaffSaleStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // tv_part both fills a field and takes clicks, so one lookup is cast for the field and the
        // same instance gets the listener; the description names both uses for the failure message
        // if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
        target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
        view7f090839 = view;
        // The debouncing listener drops clicks that arrive before the re-enable step posted by the
        // last accepted click has run on the main thread, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onClick'");
        target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        view7f090930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views used only as fields are looked up and cast in one call and get no listener.
        target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_order_list, "field 'rcvOrderList'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.ivSortNum = Utils.findRequiredViewAsType(source, R.id.iv_sort_num, "field 'ivSortNum'", ImageView.class);
        target.ivSortMoney = Utils.findRequiredViewAsType(source, R.id.iv_sort_money, "field 'ivSortMoney'", ImageView.class);
        // The last five views only take clicks, so they are kept in the fields above and never
        // written into the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort_num, "method 'onClick'");
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort_money, "method 'onClick'");
        view7f0903e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSaleStatisticsActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding the view tree after unbinding.
        target.tvPart = null;
        target.tvStaff = null;
        target.rcvOrderList = null;
        target.swipe = null;
        target.tvAllMoney = null;
        target.tvAllNum = null;
        target.ivSortNum = null;
        target.ivSortMoney = null;

        // Each listener captures the activity, so it is detached from its view before that view
        // reference is dropped.
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
        view7f090930.setOnClickListener(null);
        view7f090930 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
