/*
 * Connects CustomerPGActivity's view fields and click handler to views found inside the given
 * source view. The constructor looks up each required view, casts it where a typed field needs it
 * and stores it on the target. For each clickable view it keeps the view in a field and attaches a
 * debouncing listener that forwards the tap to onViewClicked. unbind reverses all of this and may
 * only run once.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerPGActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    public CustomerPGActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners, in order: tv_sale_area,
     * tv_channel, tv_sale_man, tv_time, tv_search, ll_top and tv_wait, matching the assignments
     * below.
     */
    public View view7f0908c5;
    public View view7f090682;
    public View view7f0908ca;
    public View view7f09097b;
    public View view7f0908da;
    public View view7f0905c2;
    public View view7f090075;

    public CustomerPGActivity_ViewBinding(final CustomerPGActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so the error raised for a
        // missing view says what it was bound to.
        view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
        target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
        view7f0908c5 = view;
        // DebouncingOnClickListener drops quick repeat taps, and doClick forwards the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
        target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        view7f090682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale_man, "field 'tvSaleMan' and method 'onViewClicked'");
        target.tvSaleMan = Utils.castView(view, R.id.tv_sale_man, "field 'tvSaleMan'", TextView.class);
        view7f0908ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f09097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast to their field type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvQdTotal = Utils.findRequiredViewAsType(source, R.id.tv_qd_total, "field 'tvQdTotal'", TextView.class);
        target.tvGiftTotal = Utils.findRequiredViewAsType(source, R.id.tv_gift_total, "field 'tvGiftTotal'", TextView.class);
        target.tvSkTotal = Utils.findRequiredViewAsType(source, R.id.tv_sk_total, "field 'tvSkTotal'", TextView.class);
        target.tvYsTotal = Utils.findRequiredViewAsType(source, R.id.tv_ys_total, "field 'tvYsTotal'", TextView.class);
        target.tvYXd = Utils.findRequiredViewAsType(source, R.id.tv_y_xd, "field 'tvYXd'", TextView.class);
        target.tvYTotal = Utils.findRequiredViewAsType(source, R.id.tv_y_total, "field 'tvYTotal'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // ll_top, tv_search and tv_wait have no field on the activity, so only their views are
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_top, "method 'onViewClicked'");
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
        view = Utils.findRequiredView(source, R.id.tv_wait, "method 'onViewClicked'");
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
        CustomerPGActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding these views after unbinding.
        target.tvSaleArea = null;
        target.tvChannel = null;
        target.tvSaleMan = null;
        target.tvTime = null;
        target.etSearch = null;
        target.tvQdTotal = null;
        target.tvGiftTotal = null;
        target.tvSkTotal = null;
        target.tvYsTotal = null;
        target.tvYXd = null;
        target.tvYTotal = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvCount = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view7f0908c5.setOnClickListener(null);
        view7f0908c5 = null;
        view7f090682.setOnClickListener(null);
        view7f090682 = null;
        view7f0908ca.setOnClickListener(null);
        view7f0908ca = null;
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
