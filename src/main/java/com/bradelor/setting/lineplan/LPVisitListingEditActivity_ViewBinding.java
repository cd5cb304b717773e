/*
 * Connects LPVisitListingEditActivity's view fields and click handling to an inflated layout. The
 * required views are found under source and assigned to the target. tv_line_name, toolbar_left,
 * tv_left and tv_middle get debouncing listeners that forward to target.onViewClicked, and the
 * four views are kept in this class's View fields. unbind nulls the target's fields, detaches
 * those listeners, and throws if the bindings were already cleared.
 */
package com.bradelor.setting.lineplan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class LPVisitListingEditActivity_ViewBinding implements Unbinder {
    public LPVisitListingEditActivity target;

    public View view7f0907a8;
    public View view7f0905c2;
    public View view7f09079c;
    public View view7f0907cd;

    public LPVisitListingEditActivity_ViewBinding(final LPVisitListingEditActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tv_line_name is both the tvLineName field and the drop-down trigger, so the same view is
        // cast for the field and also registered for clicks.
        view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tvLineName' and method 'onViewClicked'");
        target.tvLineName = Utils.castView(view, R.id.tv_line_name, "field 'tvLineName'", DrawableTextView.class);
        view7f0907a8 = view;
        // Repeat clicks that arrive before the debouncer re-enables are dropped, so a fast double
        // tap opens the drop-down once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_left and tv_middle are the rest and confirm buttons that lead to back. They have no
        // field and are kept only so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        view7f09079c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_middle, "method 'onViewClicked'");
        view7f0907cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LPVisitListingEditActivity target = this.target;
        // Because this.target is cleared first, a second call fails at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvLineName = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        // Removing the listeners before dropping the references means the views no longer hold
        // listeners that capture the activity.
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f09079c.setOnClickListener(null);
        view7f09079c = null;
        view7f0907cd.setOnClickListener(null);
        view7f0907cd = null;
    }
}
