/*
 * Finds the stock-count screen's views in a root view and fills the activity's fields. It sends
 * clicks on the history text, the action button and the toolbar back icon to the activity's click
 * method. Unbind clears those fields and removes the three listeners, and throws if called again.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarInventoryActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public CarInventoryActivity target;

    /**
     * Kept so unbind can detach the listener from each clicked view; the back icon has no field of
     * its own in the activity.
     */
    public View view7f090698;
    public View view7f090075;
    public View view7f0905c2;

    public CarInventoryActivity_ViewBinding(final CarInventoryActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'mTvCarName'", TextView.class);
        // Looked up once, then cast into the TextView field and also kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'mTvHistory' and method 'click'");
        target.mTvHistory = Utils.castView(view, R.id.tv_history, "field 'mTvHistory'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners share click, which picks the action by view id.
                target.click(p0);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The header and the button container need no specific type, so they are stored as plain
        // View without a cast.
        target.mTitleView = Utils.findRequiredView(source, R.id.typeHairBatchAdd, "field 'mTitleView'");
        target.flBtn = Utils.findRequiredView(source, R.id.fl_btn, "field 'flBtn'");
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInventoryActivity target = this.target;
        // A second unbind throws here instead of failing on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mTvCarName = null;
        target.mTvHistory = null;
        target.mTvTime = null;
        target.mTitleView = null;
        target.flBtn = null;
        target.mBtn = null;
        target.mRView = null;

        // Detaching the listeners drops their hold on the target activity, so a surviving view
        // cannot keep it reachable.
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
