/*
 * Binds BreakageListActivity's views with Butter Knife and sends every bound click to its single
 * click(View) method, which switches on the view id. The constructor fills nine activity fields
 * and attaches debouncing listeners to eight views, keeping each of those views in a field of its
 * own so unbind can detach it. tv_depot, tv_status and tv_add_order are both fields and click
 * targets, while toolbar_left, tv_search, tv_info, tv_summary and toolbar_right are click targets
 * only. unbind may run once and reverses both steps.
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

public class BreakageListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the bindings are gone, and a second unbind
     * throws.
     */
    public BreakageListActivity target;
    public View view7f090607;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f0906de;
    public View view7f09077f;
    public View view7f0908da;
    public View view7f09093f;
    public View view7f09095f;

    public BreakageListActivity_ViewBinding(final BreakageListActivity breakageListActivity, View view) {
        this.target = breakageListActivity;
        // Each required lookup throws, with the quoted description, if the id is missing from the
        // layout, so binding fails instead of leaving a null field.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_depot, "field 'tvDepot' and method 'click'");
        // castView checks the same view against TextView; the uncast view is kept for removing its
        // listener later.
        breakageListActivity.tvDepot = Utils.castView(findRequiredView, R.id.tv_depot, "field 'tvDepot'", TextView.class);
        this.view7f0906de = findRequiredView;
        // Clicks pass through the debouncing listener before reaching click, which decides what to
        // do by the view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        // The three title labels are bound as plain fields; BreakageListActivity changes only
        // tvTitle1, for the overflow list.
        breakageListActivity.tvTitle1 = Utils.findRequiredViewAsType(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        breakageListActivity.tvTitle2 = Utils.findRequiredViewAsType(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        breakageListActivity.tvTitle3 = Utils.findRequiredViewAsType(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_status, "field 'tvStatus' and method 'click'");
        breakageListActivity.tvStatus = Utils.castView(findRequiredView2, R.id.tv_status, "field 'tvStatus'", TextView.class);
        this.view7f09093f = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        breakageListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        breakageListActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The tv_add_order view fills the field btn, whose text initData sets according to the
        // list type.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_add_order, "field 'btn' and method 'click'");
        breakageListActivity.btn = Utils.castView(findRequiredView3, R.id.tv_add_order, "field 'btn'", TextView.class);
        this.view7f090607 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        breakageListActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // From here on the views are click targets only; no activity field holds them, so these
        // binding fields are what unbind uses to reach them.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.view7f0908da = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_info, "method 'click'");
        this.view7f09077f = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_summary, "method 'click'");
        this.view7f09095f = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'click'");
        this.view7f0905c4 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageListActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BreakageListActivity breakageListActivity = this.target;
        if (breakageListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of working on fields that are
        // already cleared.
        this.target = null;
        breakageListActivity.tvDepot = null;
        breakageListActivity.tvTitle1 = null;
        breakageListActivity.tvTitle2 = null;
        breakageListActivity.tvTitle3 = null;
        breakageListActivity.tvStatus = null;
        breakageListActivity.recyclerView = null;
        breakageListActivity.swipeRefresh = null;
        breakageListActivity.btn = null;
        breakageListActivity.tvTotal = null;
        // Each listener is removed before its reference is dropped, since the listeners capture
        // the activity.
        this.view7f0906de.setOnClickListener(null);
        this.view7f0906de = null;
        this.view7f09093f.setOnClickListener(null);
        this.view7f09093f = null;
        this.view7f090607.setOnClickListener(null);
        this.view7f090607 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0908da.setOnClickListener(null);
        this.view7f0908da = null;
        this.view7f09077f.setOnClickListener(null);
        this.view7f09077f = null;
        this.view7f09095f.setOnClickListener(null);
        this.view7f09095f = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
    }
}
