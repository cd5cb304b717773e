/*
 * Binds StaffBillActivity to its layout. The constructor fills the department label, search box,
 * list and refresh-layout fields, and it sends clicks on tvSaleArea, toolbar_left and tvRefresh to
 * onViewClicked through debouncing listeners. unbind may run only once; it nulls those fields,
 * detaches the three listeners and drops the stored views.
 */
package com.bradelor.reconciliation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffBillActivity_ViewBinding implements Unbinder {
    public StaffBillActivity target;

    /**
     * Stored clickable views in binding order: tvSaleArea, toolbar_left and tvRefresh. unbind
     * needs them to remove the listeners.
     */
    public View view7f0908c5;
    public View view7f0905c2;
    public View view7f0908da;

    public StaffBillActivity_ViewBinding(final StaffBillActivity target, View source) {
        this.target = target;

        View view;
        // tvSaleArea is both a field and a click source, so it is looked up once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tvSaleArea, "field 'tvSaleArea' and method 'onViewClicked'");
        target.tvSaleArea = Utils.castView(view, R.id.tvSaleArea, "field 'tvSaleArea'", TextView.class);
        view7f0908c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvRefresh has no field in the activity, so only its click is wired.
        view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onViewClicked'");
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
        StaffBillActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleArea = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        view7f0908c5.setOnClickListener(null);
        view7f0908c5 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
