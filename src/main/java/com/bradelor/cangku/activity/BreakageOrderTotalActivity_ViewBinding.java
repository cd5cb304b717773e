/*
 * Binds BreakageOrderTotalActivity's five view fields with Butter Knife. It routes toolbar_left
 * clicks through a debouncing listener to onViewClicked, which finishes the activity. unbind may
 * be called only once: it clears target first, then the fields, then detaches the listener.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class BreakageOrderTotalActivity_ViewBinding implements Unbinder {
    public BreakageOrderTotalActivity target;
    /**
     * Kept only so unbind can remove the listener from toolbar_left, which no activity field
     * holds.
     */
    public View view7f0905c2;

    public BreakageOrderTotalActivity_ViewBinding(final BreakageOrderTotalActivity breakageOrderTotalActivity, View view) {
        this.target = breakageOrderTotalActivity;
        // Each lookup throws with its quoted description if the layout lacks the id.
        breakageOrderTotalActivity.tvGys = Utils.findRequiredViewAsType(view, R.id.tv_gys, "field 'tvGys'", TextView.class);
        breakageOrderTotalActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        breakageOrderTotalActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        breakageOrderTotalActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        breakageOrderTotalActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageOrderTotalActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BreakageOrderTotalActivity breakageOrderTotalActivity = this.target;
        if (breakageOrderTotalActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        breakageOrderTotalActivity.tvGys = null;
        breakageOrderTotalActivity.tvTime = null;
        breakageOrderTotalActivity.tvTotal = null;
        breakageOrderTotalActivity.recyclerView = null;
        breakageOrderTotalActivity.swipeRefresh = null;
        // The listener captures the activity, so it is detached before the reference is dropped.
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
    }
}
