/*
 * Binds VisitShopHistoryActivity's three header texts, summary text and history list from the
 * inflated layout, and routes clicks on the start time, end time, search text and toolbar back
 * icon to its onViewClicked. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind may run only once; it nulls the activity fields and the stored views.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class VisitShopHistoryActivity_ViewBinding implements Unbinder {
    public VisitShopHistoryActivity target;

    /**
     * Views that got a click listener, held until unbind detaches it from each.
     */
    public View view7f09093a;
    public View view7f09070f;
    public View view7f0908da;
    public View view7f0905c2;

    public VisitShopHistoryActivity_ViewBinding(final VisitShopHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The start time text is both an activity field and clickable, so it is found once and
        // cast separately; end time and search below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f09093a = view;
        // DebouncingOnClickListener ignores a click that follows another bound click too quickly,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f09070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The summary text and list only become fields; they get no listener.
        target.tvVisitInfo = Utils.findRequiredViewAsType(source, R.id.tv_visit_info, "field 'tvVisitInfo'", TextView.class);
        target.rcvVisitHistory = Utils.findRequiredViewAsType(source, R.id.rcv_visit_history, "field 'rcvVisitHistory'", RecyclerView.class);
        // The back icon gets only a click listener, with no activity field.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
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
        VisitShopHistoryActivity target = this.target;
        // A second unbind throws instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to views so they can be released with the layout.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSearch = null;
        target.tvVisitInfo = null;
        target.rcvVisitHistory = null;

        // Each stored view loses its listener before the reference is cleared.
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
