/*
 * Binds ShopSaleHistorySumActivity's views. The start and end labels are stored in its fields and,
 * like the back and refresh views, forward debounced clicks to onViewClicked. The binding keeps
 * the four clickable views so unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws.
 */
package com.bradelor.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class ShopSaleHistorySumActivity_ViewBinding implements Unbinder {
    public ShopSaleHistorySumActivity target;

    public ShopSaleHistorySumActivity_ViewBinding(ShopSaleHistorySumActivity target, View source) {
        this.target = target;

        View view;
        // The start label gets both a field and a click listener. Its raw view is kept as
        // tvStartTimeView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", DrawableTextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", DrawableTextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        // The list view is only stored and has no click handler.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Back and refresh need no activity field, so only the binding holds them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    public void unbind() {
        ShopSaleHistorySumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the null check
        // above.
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.recyclerView = null;

        // Detaching the listeners stops clicks on the kept views from reaching the activity.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;

        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;

        backView.setOnClickListener(null);
        backView = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }

    /**
     * Held only so unbind can reach the clickable views. They are null after unbind.
     */
    public View tvStartTimeView;
    public View tvEndTimeView;
    public View backView;
    public View refreshView;
}
