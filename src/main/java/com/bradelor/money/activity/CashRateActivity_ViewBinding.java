/*
 * Wires CashRateActivity to its layout. tvYear, tvMonth and tvSearch become fields and click
 * sources, recyclerView, swipeRefresh and tvProfit are plain fields, and toolbar_left is
 * click-only. Every click goes to the one onViewClicked(View), which branches on the view's id.
 * The four clicked views are held in this object so unbind can detach their listeners, and unbind
 * throws on a second call because target is then null.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class CashRateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; that check is what makes a repeated
     * unbind throw.
     */
    public CashRateActivity target;
    public View view7f0909df;
    public View view7f0907e8;
    public View view7f0908da;
    public View view7f0905c2;

    public CashRateActivity_ViewBinding(final CashRateActivity cashRateActivity, View view) {
        this.target = cashRateActivity;
        // Found untyped so the same instance can be cast into the field, kept for unbind and given
        // a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvYear, "field 'tvYear' and method 'onViewClicked'");
        // castView throws IllegalStateException naming the field if the found view is not a
        // TextView.
        cashRateActivity.tvYear = Utils.castView(findRequiredView, R.id.tvYear, "field 'tvYear'", TextView.class);
        this.view7f0909df = findRequiredView;
        // The debouncing listener ignores a click arriving too soon after another, so a fast
        // double tap does not call onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashRateActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
        cashRateActivity.tvMonth = Utils.castView(findRequiredView2, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        this.view7f0907e8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashRateActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        cashRateActivity.tvSearch = Utils.castView(findRequiredView3, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        this.view7f0908da = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashRateActivity.onViewClicked(view2);
            }
        });
        // Fails at bind time with the field name if the layout lacks the id or the view's type
        // differs.
        cashRateActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        cashRateActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        cashRateActivity.tvProfit = Utils.findRequiredViewAsType(view, R.id.tvProfit, "field 'tvProfit'", TextView.class);
        // Bound only for its click, so the activity has no field for it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashRateActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CashRateActivity cashRateActivity = this.target;
        if (cashRateActivity != null) {
            this.target = null;
            cashRateActivity.tvYear = null;
            cashRateActivity.tvMonth = null;
            cashRateActivity.tvSearch = null;
            cashRateActivity.recyclerView = null;
            cashRateActivity.swipeRefresh = null;
            cashRateActivity.tvProfit = null;
            // Each listener is removed before its reference is dropped, so later taps on these
            // views no longer reach the activity.
            this.view7f0909df.setOnClickListener(null);
            this.view7f0909df = null;
            this.view7f0907e8.setOnClickListener(null);
            this.view7f0907e8 = null;
            this.view7f0908da.setOnClickListener(null);
            this.view7f0908da = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
