/*
 * Connects CarLoadingNoActivity's fields and click handler to its inflated layout. The constructor
 * looks up each required view by id and stores it in the matching target field. Six views get a
 * debouncing click listener that forwards to onViewClicked, and each of those views is kept in a
 * field of its own. unbind detaches the listeners, clears all references and may be called only
 * once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarLoadingNoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second call.
     */
    public CarLoadingNoActivity target;

    /**
     * These six fields keep the clickable views (tv_sel_time, tv_stock, tv_right, back, search,
     * collect, in that order) so unbind can remove their listeners after the target's fields are
     * cleared.
     */
    public View view7f0908ea;
    public View view7f090942;
    public View view7f090698;
    public View view7f0905c2;
    public View view7f0908da;
    public View view7f090075;

    public CarLoadingNoActivity_ViewBinding(final CarLoadingNoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the layout lacks the
        // id or the view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'onViewClicked'");
        target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
        view7f0908ea = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
        // onViewClicked is not run twice for one quick double tap.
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
        // tv_right gets a listener that forwards to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        // back, search and collect have no target field; they are looked up only to attach the
        // click forwarder.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarLoadingNoActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvSelTime = null;
        target.tvStock = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.btn = null;
        target.top = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // call into the released activity.
        view7f0908ea.setOnClickListener(null);
        view7f0908ea = null;
        view7f090942.setOnClickListener(null);
        view7f090942 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
