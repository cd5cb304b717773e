/*
 * Connects a SendArrivalGoodsActivity to its layout: the constructor finds the two tab labels, the
 * clear label and the ViewPager by id and stores them into the activity's fields. Clicks on both
 * tabs and on the left and right toolbar icons are all routed to the activity's click method,
 * which switches on the view id. The clickable views are kept in fields here so unbind can detach
 * their listeners, and unbind throws if called a second time.
 */
package com.bradelor.completethedelivery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SendArrivalGoodsActivity_ViewBinding implements Unbinder {
    public SendArrivalGoodsActivity target;

    /**
     * Held only for unbind; backView and mapView have no matching activity field, so these are
     * their sole references.
     */
    public View checkWaitView;
    public View checkedView;
    public View backView;
    public View mapView;

    public SendArrivalGoodsActivity_ViewBinding(SendArrivalGoodsActivity target, View source) {
        this.target = target;

        // The description string names both the field and the method, so the exception raised when
        // tvCheckWait is missing points at both uses.
        View checkWait = Utils.findRequiredView(source, R.id.tvCheckWait, "field 'mTvCheckWait' and method 'click'");
        target.mTvCheckWait = Utils.castView(checkWait, R.id.tvCheckWait, "field 'mTvCheckWait'", TextView.class);
        checkWaitView = checkWait;
        checkWait.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        View checked = Utils.findRequiredView(source, R.id.tvChecked, "field 'mTvChecked' and method 'click'");
        target.mTvChecked = Utils.castView(checked, R.id.tvChecked, "field 'mTvChecked'", TextView.class);
        checkedView = checked;
        checked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // mTvClear is bound as a field only, with no click listener, so clicks on it never reach
        // click.
        target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'mTvClear'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
        backView = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The map icon routes to click like the others; its case there checks for an installed map
        // package before opening the guide.
        mapView=Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
        mapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendArrivalGoodsActivity target = this.target;
        // target is cleared before the fields, so a repeat unbind fails at once instead of nulling
        // already-released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCheckWait = null;
        target.mTvChecked = null;
        target.mTvClear = null;
        target.mViewPager = null;

        // Removing the listeners drops their captured reference to the activity.
        checkWaitView.setOnClickListener(null);
        checkWaitView = null;
        checkedView.setOnClickListener(null);
        checkedView = null;
        backView.setOnClickListener(null);
        backView = null;
        mapView.setOnClickListener(null);
        mapView = null;
    }
}
