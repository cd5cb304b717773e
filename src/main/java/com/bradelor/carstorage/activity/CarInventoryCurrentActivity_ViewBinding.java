/*
 * Binds the views of CarInventoryCurrentActivity by ButterKnife. The constructor looks up each
 * required view in source, assigns the matching field of the activity, and attaches a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this: it nulls the activity
 * fields and detaches the stored click listeners, and may run only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarInventoryCurrentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    public CarInventoryCurrentActivity target;

    /**
     * One field for each clicked view, kept only so unbind can detach its listener.
     */
    public View view7f0908e0;
    public View view7f090605;
    public View view7f090956;
    public View view7f090698;
    public View view7f0908aa;
    public View view7f0905c2;
    public View view7f0908da;
    public View view7f0902fb;
    public View view7f0908a9;

    public CarInventoryCurrentActivity_ViewBinding(final CarInventoryCurrentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description string only goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.tv_sel_brand, "field 'tvSelBrand' and method 'onViewClicked'");
        target.tvSelBrand = Utils.castView(view, R.id.tv_sel_brand, "field 'tvSelBrand'", TextView.class);
        view7f0908e0 = view;
        // The debouncing listener suppresses rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search box and list are bound without a click handler.
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        view7f090605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tv_mid_title, "field 'tvMidTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
        target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
        view7f0908aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back, refresh, scan and zero-all views need only a click handler, so no activity
        // field is set for them.
        view = Utils.findRequiredView(source, R.id.llLeft, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_show, "method 'onViewClicked'");
        view7f0908a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInventoryCurrentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelBrand = null;
        target.etSearchKey = null;
        target.mRView = null;
        target.tvAddGoods = null;
        target.tvSubmit = null;
        target.tvClear = null;
        target.tvMidTitle = null;
        target.tvShow = null;

        // Detaching each listener stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        view7f0908e0.setOnClickListener(null);
        view7f0908e0 = null;
        view7f090605.setOnClickListener(null);
        view7f090605 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0908a9.setOnClickListener(null);
        view7f0908a9 = null;
    }
}
