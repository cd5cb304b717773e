/*
 * Butter Knife binding for the purchase payment screen. The constructor finds each view in the
 * given root, stores it in the activity's fields, and routes clicks on four views to onViewClicked
 * through debounced listeners. unbind reverses this by clearing the fields and detaching those
 * listeners.
 */
package com.bradelor.jobbrief.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class JbPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public JbPurchaseActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners.
     */
    public View view7f0908dd;
    public View view7f0906c8;
    public View view7f0905c2;
    public View view7f0908da;

    public JbPurchaseActivity_ViewBinding(final JbPurchaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.tv_sel, "field 'tvSel' and method 'onViewClicked'");
        target.tvSel = Utils.castView(view, R.id.tv_sel, "field 'tvSel'", DrawableTextView.class);
        view7f0908dd = view;
        // Each clickable view goes through DebouncingOnClickListener, which suppresses rapid
        // repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", DrawableTextView.class);
        view7f0906c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast to the field type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        // The back icon and the search button have no field and are bound only for their click
        // handler.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JbPurchaseActivity target = this.target;
        // Calling unbind a second time fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSel = null;
        target.tvDate = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.tvOrder = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity.
        view7f0908dd.setOnClickListener(null);
        view7f0908dd = null;
        view7f0906c8.setOnClickListener(null);
        view7f0906c8 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
