/*
 * Looks up the activity's views in the given root view, stores them in the activity's fields, and
 * routes clicks on two of those views to the activity's onViewClicked. The constructor must run
 * before the activity reads those fields. unbind nulls every field it set and removes both
 * listeners; it works only once, because the first call clears target and a second call throws.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerDisplayWaitActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; null after unbind, which marks the bindings as
     * already cleared.
     */
    public CustomerDisplayWaitActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View view7f090075;
    public View view7f0905c2;

    public CustomerDisplayWaitActivity_ViewBinding(final CustomerDisplayWaitActivity customerDisplayWaitActivity, View view) {
        this.target = customerDisplayWaitActivity;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        customerDisplayWaitActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        customerDisplayWaitActivity.tvMiddle = Utils.findRequiredViewAsType(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        customerDisplayWaitActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        customerDisplayWaitActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        customerDisplayWaitActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the btn field and its click listener; castView then checks the
        // type.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn, "field 'btn' and method 'onViewClicked'");
        customerDisplayWaitActivity.btn = Utils.castView(findRequiredView, R.id.btn, "field 'btn'", TextView.class);
        this.view7f090075 = findRequiredView;
        // The debouncing listener ignores rapid repeat clicks before calling doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                customerDisplayWaitActivity.onViewClicked(view2);
            }
        });
        customerDisplayWaitActivity.btnView = Utils.findRequiredView(view, R.id.btn_view, "field 'btnView'");
        // toolbar_left gets no field, only a listener; it shares onViewClicked with btn, which
        // receives the clicked view.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                customerDisplayWaitActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerDisplayWaitActivity customerDisplayWaitActivity = this.target;
        if (customerDisplayWaitActivity != null) {
            this.target = null;
            customerDisplayWaitActivity.tvTitle = null;
            customerDisplayWaitActivity.tvMiddle = null;
            customerDisplayWaitActivity.tvRight = null;
            customerDisplayWaitActivity.swipeRefreshLayout = null;
            customerDisplayWaitActivity.recyclerView = null;
            customerDisplayWaitActivity.btn = null;
            customerDisplayWaitActivity.btnView = null;
            // Removing the listeners drops their captured references to the activity.
            this.view7f090075.setOnClickListener(null);
            this.view7f090075 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
