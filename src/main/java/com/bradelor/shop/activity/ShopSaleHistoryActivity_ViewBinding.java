/*
 * Connects ShopSaleHistoryActivity to its layout. The constructor looks up each required view in
 * source and casts it into the activity's fields. It routes clicks on the date label, summary
 * button, back and refresh views to onViewClicked through debouncing listeners. It keeps its own
 * references to those four clickable views so unbind can detach their listeners. unbind then nulls
 * the activity's fields and may be called only once.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

/**
 * 店铺 -> 历史销售记录
 */
public class ShopSaleHistoryActivity_ViewBinding implements Unbinder {
    public ShopSaleHistoryActivity target;

    public ShopSaleHistoryActivity_ViewBinding(ShopSaleHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // has another type. These three views get no click handler.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        View view;
        // The date label is both stored as tvDate and given a click listener. The raw view is kept
        // in tvDateView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", DrawableTextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // Back and refresh are only clicked, so no activity field is set and only the binding
        // holds them.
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
        ShopSaleHistoryActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rcvOrder = null;
        target.swipe = null;
        target.tvDate = null;
        target.btn = null;

        // Listeners are removed from the kept views so clicks no longer call into the activity.
        tvDateView.setOnClickListener(null);
        tvDateView = null;

        btnView.setOnClickListener(null);
        btnView = null;

        backView.setOnClickListener(null);
        backView = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }

    /**
     * Held only so unbind can reach the clickable views. They are null after unbind.
     */
    public View btnView;
    public View backView;
    public View refreshView;
    public View tvDateView;
}
