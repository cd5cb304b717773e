/*
 * Connects ReconciliationDetailActivity to its inflated layout. The constructor looks up each
 * required view in source and assigns the three tab TextViews and the ViewPager to the activity's
 * fields. It sends clicks on the tabs and on both toolbar buttons to target.OnClick through
 * debouncing listeners. Each clickable view is also kept in a field of its own so that unbind can
 * later detach its listener. unbind may run only once after construction, and it clears the
 * activity's fields and every stored view.
 */
package com.bradelor.reconciliation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ReconciliationDetailActivity_ViewBinding implements Unbinder {
    public ReconciliationDetailActivity target;

    /**
     * These fields hold the clickable views in binding order: mTvPreDeposit, mTvAction, mTvMid,
     * toolbar_left and toolbar_right.
     */
    public View view7f090858;
    public View view7f0905ee;
    public View view7f0907c7;
    public View view7f0905c2;
    public View view7f0905c4;

    public ReconciliationDetailActivity_ViewBinding(final ReconciliationDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.mTvPreDeposit, "field 'mTvPreDeposit' and method 'OnClick'");
        target.mTvPreDeposit = Utils.castView(view, R.id.mTvPreDeposit, "field 'mTvPreDeposit'", TextView.class);
        view7f090858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAction, "field 'mTvAction' and method 'OnClick'");
        target.mTvAction = Utils.castView(view, R.id.mTvAction, "field 'mTvAction'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mTvMid, "field 'mTvMid' and method 'OnClick'");
        target.mTvMid = Utils.castView(view, R.id.mTvMid, "field 'mTvMid'", TextView.class);
        view7f0907c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The toolbar buttons have no field in the activity, so only the listener is attached and
        // the view is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'OnClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'OnClick'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReconciliationDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind cannot be repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding stops
        // referring to the activity as soon as unbinding starts.
        this.target = null;

        target.mTvPreDeposit = null;
        target.mTvAction = null;
        target.mViewPager = null;
        target.mTvMid = null;

        view7f090858.setOnClickListener(null);
        view7f090858 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f0907c7.setOnClickListener(null);
        view7f0907c7 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
