/*
 * Binds the list and the refresh layout of SupplierSetActivity to views under the given root, and
 * sends clicks on the back and add views to its click method through debouncing listeners. unbind
 * clears both fields and both listeners, and throws if it is called a second time.
 */
package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SupplierSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as cleared.
     */
    public SupplierSetActivity target;
    public View view7f0905c2;
    public View view7f09007e;

    public SupplierSetActivity_ViewBinding(final SupplierSetActivity supplierSetActivity, View view) {
        this.target = supplierSetActivity;
        supplierSetActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        supplierSetActivity.mRView = Utils.findRequiredViewAsType(view, R.id.m_r_view, "field 'mRView'", RecyclerView.class);
        // toolbar_left and btn_add have no field on the activity. This object keeps them only so
        // their listeners can be removed later.
        View findRequiredView = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView;
        // Both listeners call the activity's click, which tells the two views apart by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_add, "method 'click'");
        this.view7f09007e = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SupplierSetActivity supplierSetActivity = this.target;
        if (supplierSetActivity != null) {
            // target is cleared first, so a second call reaches the exception below.
            this.target = null;
            supplierSetActivity.swipeRefresh = null;
            supplierSetActivity.mRView = null;
            // Removing the listeners releases the anonymous objects that capture the activity.
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            this.view7f09007e.setOnClickListener(null);
            this.view7f09007e = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
