/*
 * Connects CarLoadingActivity to its layout: the constructor looks up each required view in the
 * given root, stores the typed views on the activity's fields, and routes every clickable view to
 * the activity's single onViewClicked(View). That method has to branch on the view id, because six
 * different views all call it. Each clickable view is also kept in a field of this class so that
 * unbind() can detach its listener later. unbind() reverses the binding and can run only once per
 * instance.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarLoadingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(); a null value marks the bindings as
     * already cleared.
     */
    public CarLoadingActivity target;

    /**
     * These six fields hold the clickable views only so that unbind() can remove their listeners;
     * the code reads them nowhere else.
     */
    public View view7f090698;
    public View view7f0908ea;
    public View view7f090942;
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0908da;

    @UiThread
    public CarLoadingActivity_ViewBinding(final CarLoadingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has the
        // wrong type, so a layout edit breaks binding at once instead of leaving a null field. The
        // quoted text is only used in that error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'onViewClicked'");
        target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
        view7f0908ea = view;
        // The debouncing listener drops a repeat tap that arrives before the previous click has
        // been handled, so a fast double tap on this view calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
        target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        view7f090942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler view and the swipe layout get fields but no click listeners, because they
        // do not appear in the click routing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbar_left and tv_sure are bound only for clicks, so the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLoadingActivity target = this.target;
        // Calling unbind() a second time fails here instead of dereferencing views that have
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the activity's fields are cleared, so a nested or
        // repeated call reaches the guard above.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvSelTime = null;
        target.tvStock = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.btn = null;

        // Detaching each listener removes the listener's reference to the activity, so a view that
        // outlives the screen cannot keep it alive. The stored field is then nulled too.
        view7f0908ea.setOnClickListener(null);
        view7f0908ea = null;
        view7f090942.setOnClickListener(null);
        view7f090942 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
