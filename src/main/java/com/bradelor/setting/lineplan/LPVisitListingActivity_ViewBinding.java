/*
 * Connects LPVisitListingActivity's view fields and click handling to an inflated layout. The
 * constructor finds each required view under source, casts it to the field's type and assigns it
 * on the target. The five clickable views are also kept in this class's View fields and given
 * listeners that forward to target.onViewClicked. unbind reverses all of this, so the activity's
 * view fields hold views only between construction and unbind.
 */
package com.bradelor.setting.lineplan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class LPVisitListingActivity_ViewBinding implements Unbinder {
    public LPVisitListingActivity target;

    public View view7f09097b;
    public View view7f090075;
    public View view7f0905c2;
    public View view7f090796;
    public View view7f0907f7;

    /**
     * If a view is missing or has the wrong type, the Utils lookups fail here, with the quoted
     * text naming the field or method involved.
     */
    public LPVisitListingActivity_ViewBinding(final LPVisitListingActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tv_time is both a field and a click source, so it is fetched untyped first, then cast
        // for the field, then kept so its listener can be detached later.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", DrawableTextView.class);
        view7f09097b = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnView = Utils.findRequiredView(source, R.id.fl_btn, "field 'btnView'");
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon and the month arrows have no field on the activity and are kept only so
        // that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last_month, "method 'onViewClicked'");
        view7f090796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_month, "method 'onViewClicked'");
        view7f0907f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LPVisitListingActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
        target.tvName = null;
        target.tvTime = null;
        target.btnView = null;
        target.btn = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090796.setOnClickListener(null);
        view7f090796 = null;
        view7f0907f7.setOnClickListener(null);
        view7f0907f7 = null;
    }
}
