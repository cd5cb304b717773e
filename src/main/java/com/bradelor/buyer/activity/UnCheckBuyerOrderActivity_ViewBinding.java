/*
 * Connects the pending-order list activity to its layout. The list, refresh layout, tip text and
 * bottom view are looked up as required views and stored in the activity, and the finish view
 * forwards its clicks to onViewClicked. unbind nulls those fields, removes the finish listener so
 * the view no longer refers to the activity, and throws if called a second time.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class UnCheckBuyerOrderActivity_ViewBinding implements Unbinder {
    public UnCheckBuyerOrderActivity target;
    /**
     * Held only so unbind can clear the finish view's listener.
     */
    public View view2131297730;

    public UnCheckBuyerOrderActivity_ViewBinding(UnCheckBuyerOrderActivity unCheckBuyerOrderActivity, View view) {
        this.target = unCheckBuyerOrderActivity;
        unCheckBuyerOrderActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        unCheckBuyerOrderActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        unCheckBuyerOrderActivity.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // bottom is bound as a plain View, with no type check.
        unCheckBuyerOrderActivity.bottom = Utils.findRequiredView(view, R.id.bottom, "field 'bottom'");
        View findRequiredView = Utils.findRequiredView(view, R.id.finish, "method 'onViewClicked'");
        this.view2131297730 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unCheckBuyerOrderActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        UnCheckBuyerOrderActivity unCheckBuyerOrderActivity = this.target;
        if (unCheckBuyerOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        unCheckBuyerOrderActivity.recyclerView = null;
        unCheckBuyerOrderActivity.swipeRefresh = null;
        unCheckBuyerOrderActivity.tvTip = null;
        unCheckBuyerOrderActivity.bottom = null;
        this.view2131297730.setOnClickListener(null);
        this.view2131297730 = null;
    }
}
