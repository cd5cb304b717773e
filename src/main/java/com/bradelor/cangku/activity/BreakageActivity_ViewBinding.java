/*
 * Connects BreakageActivity's layout views to its fields and its click handler, and later undoes
 * that wiring. The constructor looks up each view in the given root and stores typed references on
 * the activity. It also gives six views a DebouncingOnClickListener, and all six forward to the
 * activity's click method, which switches on the view id. Each clicked view is also kept in a
 * field of this binder so unbind can detach its listener. unbind reverses everything once, and a
 * second call throws.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class BreakageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public BreakageActivity target;
    /**
     * Held only so unbind can detach each clicked view's listener.
     */
    public View view7f0906de;
    public View view7f090607;
    public View view7f0905c2;
    public View view7f0908da;
    public View view7f09095f;
    public View view7f0905c4;

    public BreakageActivity_ViewBinding(BreakageActivity breakageActivity, View view) {
        this.target = breakageActivity;
        // The description string names the field and method that need this id, and ButterKnife
        // reports it when the layout lacks the view.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_depot, "field 'tvDepot' and method 'click'");
        breakageActivity.tvDepot = Utils.castView(findRequiredView, R.id.tv_depot, "field 'tvDepot'", TextView.class);
        this.view7f0906de = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
        // The three headers, input, list, refresh layout and total are bound without listeners; in
        // the alternate mode, initData rewrites the three headers.
        breakageActivity.tvTitle1 = Utils.findRequiredViewAsType(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        breakageActivity.tvTitle2 = Utils.findRequiredViewAsType(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        breakageActivity.tvTitle3 = Utils.findRequiredViewAsType(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        breakageActivity.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'", EditText.class);
        breakageActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        breakageActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The add button is stored as btn, and its id tv_add_order is the one matched by the
        // activity's switch.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_add_order, "field 'btn' and method 'click'");
        breakageActivity.btn = Utils.castView(findRequiredView2, R.id.tv_add_order, "field 'btn'", TextView.class);
        this.view7f090607 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
        breakageActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // toolbar_left, tv_search, tv_summary and toolbar_right get listeners only; this binder
        // sets no activity field for them.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.view7f0908da = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_summary, "method 'click'");
        this.view7f09095f = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'click'");
        this.view7f0905c4 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                breakageActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BreakageActivity breakageActivity = this.target;
        if (breakageActivity != null) {
            // Clearing target first makes any later unbind throw instead of clearing again.
            this.target = null;
            breakageActivity.tvDepot = null;
            breakageActivity.tvTitle1 = null;
            breakageActivity.tvTitle2 = null;
            breakageActivity.tvTitle3 = null;
            breakageActivity.etInput = null;
            breakageActivity.recyclerView = null;
            breakageActivity.swipeRefresh = null;
            breakageActivity.btn = null;
            breakageActivity.tvTotal = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // call into the activity.
            this.view7f0906de.setOnClickListener(null);
            this.view7f0906de = null;
            this.view7f090607.setOnClickListener(null);
            this.view7f090607 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            this.view7f0908da.setOnClickListener(null);
            this.view7f0908da = null;
            this.view7f09095f.setOnClickListener(null);
            this.view7f09095f = null;
            this.view7f0905c4.setOnClickListener(null);
            this.view7f0905c4 = null;
            return;
        }
        // Reached on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
