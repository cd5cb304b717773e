/*
 * Connects a CommissionLimitGoodActivity to its inflated layout. The constructor looks up each
 * view by id, stores the two text views and the pager in the activity's fields, and sends clicks
 * on tv_left, tv_action and toolbar_left to the activity's OnClick. unbind undoes all of this and
 * can run only once per binding.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionLimitGoodActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails instead of acting on a released
     * activity.
     */
    public CommissionLimitGoodActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; the activity itself has
     * no field for toolbar_left.
     */
    public View view7f090858;
    public View view7f0905ee;
    public View view7f0905c2;

    public CommissionLimitGoodActivity_ViewBinding(CommissionLimitGoodActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at construction if the id is missing from the source layout, so a
        // layout lacking any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'OnClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view7f090858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvRight' and method 'OnClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_action, "field 'mTvRight'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // toolbar_left is bound only for its click and assigns no activity field.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'OnClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommissionLimitGoodActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLeft = null;
        target.mTvRight = null;
        target.mViewPager = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that refer
        // back to the activity.
        view7f090858.setOnClickListener(null);
        view7f090858 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
