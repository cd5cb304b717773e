/*
 * Connects the layout's views to DaySaleStatisticsActivity's fields and sends clicks on six views
 * to its onClick. The constructor looks up each required view in source and assigns it to the
 * target's field when there is one. It also keeps every clickable view in its own field so unbind
 * can detach the listeners later. unbind may run once: it clears target, nulls the bound fields
 * and removes each click listener.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DaySaleStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public DaySaleStatisticsActivity target;

    /**
     * Each of these holds a clickable view so unbind can clear its listener. tv_back and iv_add
     * are held only here, because the activity has no field for them.
     */
    public View view7f09097b;
    public View view7f090839;
    public View view7f0908da;
    public View view7f0909a6;
    public View view7f0905c2;
    public View view7f0903e5;

    public DaySaleStatisticsActivity_ViewBinding(DaySaleStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it is used in the error raised
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f09097b = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
        // forwards the view to the shared onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
        target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
        view7f090839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f0909a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are bound to fields without click listeners.
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
        target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
        // tv_back has no activity field; it only gets a listener that routes to onClick.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DaySaleStatisticsActivity target = this.target;
        // A second call finds target null and throws instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTime = null;
        target.tvPart = null;
        target.tvSearch = null;
        target.tvType = null;
        target.ivSort = null;
        target.rcvLeft = null;
        target.rcvRight = null;

        // The listeners are removed before the references are dropped, so these views stop calling
        // into the old activity.
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0909a6.setOnClickListener(null);
        view7f0909a6 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
    }
}
