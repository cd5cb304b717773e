/*
 * Connects LinePlanDetailActivity to its inflated layout. The constructor looks up four required
 * views and assigns them to the activity's fields. It then attaches debounced click listeners to
 * the left and right toolbar icons, and both forward to the activity's onViewClicked. unbind
 * reverses this by clearing the activity fields and detaching the listeners, and it may run only
 * once per binding.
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

public class LinePlanDetailActivity_ViewBinding implements Unbinder {
    public LinePlanDetailActivity target;
    /**
     * Kept so unbind can detach the listener from the left toolbar icon; view7f0905c4 plays the
     * same role for the right icon.
     */
    public View view7f0905c2;
    public View view7f0905c4;

    public LinePlanDetailActivity_ViewBinding(final LinePlanDetailActivity linePlanDetailActivity, View view) {
        this.target = linePlanDetailActivity;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type, so a layout mismatch shows up at bind time rather than as
        // a later null.
        linePlanDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        linePlanDetailActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        linePlanDetailActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        linePlanDetailActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
        // once; the tapped view is passed on so the activity can switch on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_toolbar_right, "method 'onViewClicked'");
        this.view7f0905c4 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDetailActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        LinePlanDetailActivity linePlanDetailActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (linePlanDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        linePlanDetailActivity.recyclerView = null;
        linePlanDetailActivity.swipeRefresh = null;
        linePlanDetailActivity.tvName = null;
        linePlanDetailActivity.tvTime = null;
        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds the activity through the anonymous listener.
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
    }
}
