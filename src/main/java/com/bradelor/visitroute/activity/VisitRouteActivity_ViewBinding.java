/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and casts it into the target field. For clickable
 * views it installs a listener that forwards to onViewClicked, and keeps the view in one of the
 * view fields so unbind can detach it. unbind clears the target's fields and those listeners and
 * may run only once per binding.
 */
package com.bradelor.visitroute.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class VisitRouteActivity_ViewBinding implements Unbinder {
    public VisitRouteActivity target;

    public View view7f0907a8;
    public View view7f09032e;
    public View view7f0905c2;
    public View view7f0908d3;
    public View view7f0908d4;

    public VisitRouteActivity_ViewBinding(final VisitRouteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent, and the description string
        // names the field or method in that message.
        target.rcvLine = Utils.findRequiredViewAsType(source, R.id.rcv_line, "field 'rcvLine'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tvLineName' and method 'onViewClicked'");
        target.tvLineName = Utils.castView(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        view7f0907a8 = view;
        // Debouncing ignores a second click that arrives before the first is handled, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");

        view = Utils.findRequiredView(source, R.id.iv_warn, "field 'ivWarn' and method 'onViewClicked'");
        target.ivWarn = Utils.castView(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

        // These three views are bound only for clicks; the activity has no field for them, so the
        // kept reference is the only one.
        view = Utils.findRequiredView(source, R.id.tv_visit_record, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm_visit, "method 'onViewClicked'");
        view7f0908d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm_cancel, "method 'onViewClicked'");
        view7f0908d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VisitRouteActivity target = this.target;
        // Nulling target first makes a second call fail here instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvLine = null;
        target.tvLineName = null;
        target.card = null;
        target.ivWarn = null;
        target.refresh = null;

        // Each listener is removed so the views no longer reference the activity through the
        // forwarding click handlers.
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908d3.setOnClickListener(null);
        view7f0908d3 = null;
        view7f0908d4.setOnClickListener(null);
        view7f0908d4 = null;
    }
}
