/*
 * Connects CarInventoryInfoActivity to its layout by finding each bound view by id and casting it
 * to its field's type. The bottom button is both stored in mBtn and wired to click. The back arrow
 * is wired to the same click method, which tells the two apart by view id. unbind clears the
 * fields and both listeners and throws if called twice. A missing or wrongly typed view makes
 * Utils throw, naming the field or method from the description string.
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

public class CarInventoryInfoActivity_ViewBinding implements Unbinder {
    public CarInventoryInfoActivity target;

    /**
     * Holds the button view so unbind can remove its listener.
     */
    public View mBtnView;

    /**
     * Holds the back arrow, which has no field on the activity, so unbind can detach its listener.
     */
    public View clickView;

    public CarInventoryInfoActivity_ViewBinding(final CarInventoryInfoActivity target,
            View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_goods_name,
                "field 'mTvCar'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock,
                "field 'tvStock'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'mTvTime'", TextView.class);
        target.mTvMidTitle = Utils.findRequiredViewAsType(source, R.id.tv_mid_title,
                "field 'mTvMidTitle'", TextView.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rcv_goods,
                "field 'mRView'", RecyclerView.class);
        // The view is looked up once and then cast into mBtn, so the field and the click listener
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn,
                "field 'mBtn'", Button.class);
        mBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, because click switches on its id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarInventoryInfoActivity target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mTvCar = null;
        target.tvStock = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvMidTitle = null;
        target.mRView = null;
        target.mBtn = null;

        // Both listeners capture the activity. They are removed so the views do not keep it
        // reachable.
        mBtnView.setOnClickListener(null);
        mBtnView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
