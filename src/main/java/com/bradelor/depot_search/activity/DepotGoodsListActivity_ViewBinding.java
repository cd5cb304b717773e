/*
 * Binds the views of DepotGoodsListActivity in Butter Knife's generated form. The constructor
 * looks up each required view in source, assigns it to the activity's field, and routes clicks on
 * five views to onViewClicked through debouncing listeners. unbind undoes both steps and may run
 * only once.
 */
package com.bradelor.depot_search.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepotGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call hits the guard and throws.
     */
    public DepotGoodsListActivity target;

    /**
     * Kept only so unbind can remove each click listener it attached.
     */
    public View viewDepot;
    public View viewTime;
    public View viewSearch;
    public View viewBack;
    public View viewScreen;

    /**
     * findRequiredView fails with an exception naming the field or method when an id is missing
     * from the layout. The message text describes which binding needed the view.
     */
    public DepotGoodsListActivity_ViewBinding(DepotGoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTNum = Utils.findRequiredViewAsType(source, R.id.tv_t_num, "field 'tvTNum'", TextView.class);
        // tv_depot, tv_time and tv_search are both activity fields and click targets, so one
        // lookup is cast into the field and also stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onViewClicked'");
        target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
        viewDepot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // back and iv_screen are click targets only, so they are not cast or stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DepotGoodsListActivity target = this.target;
        // Guards against a second unbind, since the target reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields and the listeners removes the references between the
        // views and the activity.
        target.tvTNum = null;
        target.tvDepot = null;
        target.tvTime = null;
        target.tvSearch = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        viewDepot.setOnClickListener(null);
        viewDepot = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewScreen.setOnClickListener(null);
        viewScreen = null;
    }
}
