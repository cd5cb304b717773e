/*
 * Binds BreakageDetailActivity's views with Butter Knife and routes clicks to its onViewClicked
 * method. The constructor looks up each required view under the given root and assigns the
 * activity's fields. It attaches a debouncing click listener to tv_left, tv_right, toolbar_left
 * and toolbar_right, and keeps those four views in its own fields. unbind may be called only once:
 * it nulls the activity fields and detaches those listeners.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class BreakageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here is how a second unbind call
     * is detected.
     */
    public BreakageDetailActivity target;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f09079c;
    public View view7f0908a8;

    public BreakageDetailActivity_ViewBinding(final BreakageDetailActivity breakageDetailActivity, View view) {
        this.target = breakageDetailActivity;
        // A required lookup throws, with the quoted description, if the layout lacks the id, so a
        // layout that drops one of these views fails at bind time instead of leaving a null field.
        breakageDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        breakageDetailActivity.btnView = Utils.findRequiredView(view, R.id.btn_view, "field 'btnView'");
        // tv_left is both a field and a click target, so the same view is cast for the field and
        // also kept so unbind can detach its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        breakageDetailActivity.tvLeft = Utils.castView(findRequiredView, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.view7f09079c = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        breakageDetailActivity.tvRight = Utils.castView(findRequiredView2, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.view7f0908a8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageDetailActivity.onViewClicked(view2);
            }
        });
        breakageDetailActivity.viewMiddle = Utils.findRequiredView(view, R.id.view_middle, "field 'viewMiddle'");
        // toolbar_left and toolbar_right are click targets only; no activity field receives them,
        // so the binding's own fields are how unbind reaches them.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'onViewClicked'");
        this.view7f0905c4 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageDetailActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BreakageDetailActivity breakageDetailActivity = this.target;
        if (breakageDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        breakageDetailActivity.recyclerView = null;
        breakageDetailActivity.btnView = null;
        breakageDetailActivity.tvLeft = null;
        breakageDetailActivity.tvRight = null;
        breakageDetailActivity.viewMiddle = null;
        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the activity.
        this.view7f09079c.setOnClickListener(null);
        this.view7f09079c = null;
        this.view7f0908a8.setOnClickListener(null);
        this.view7f0908a8 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
    }
}
