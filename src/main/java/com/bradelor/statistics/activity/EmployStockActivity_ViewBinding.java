/*
 * Connects EmployStockActivity's header text views, list and refresh layout to the layout, and
 * routes taps on tv_back to onViewClicked. The constructor assigns each field and keeps the back
 * view so unbind can remove its listener. unbind works once and throws if called again.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class EmployStockActivity_ViewBinding implements Unbinder {
    public EmployStockActivity target;

    /**
     * Holds the back view, which has no activity field, so unbind can clear its click listener.
     */
    public View view7f0905c2;

    public EmployStockActivity_ViewBinding(EmployStockActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is absent from the layout.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvGoodsCv = Utils.findRequiredViewAsType(source, R.id.tv_goods_cv, "field 'tvGoodsCv'", TextView.class);
        target.tvDepot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'tvDepot'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        // Debounced, so rapid repeat taps on back are dropped before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmployStockActivity target = this.target;
        // The first call nulls target, so this check catches a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvGoodsCv = null;
        target.tvDepot = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
