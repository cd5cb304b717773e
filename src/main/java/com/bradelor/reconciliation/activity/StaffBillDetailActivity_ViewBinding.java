/*
 * Connects StaffBillDetailActivity's view fields and its single click handler to the views under a
 * given root. The constructor looks up each required view by id, casts it into the matching
 * activity field and keeps each clickable view in a field of its own. Clicks on those views go
 * through a debouncing listener to the activity's OnClick. unbind reverses all of this once: it
 * nulls the target's fields and removes each stored listener.
 */
package com.bradelor.reconciliation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public StaffBillDetailActivity target;

    public View view7f09079c;
    public View view7f0907c9;
    public View view7f0908a8;
    public View view7f0905ee;
    public View view7f0907c7;
    public View view7f0905c2;
    public View view7f0905c4;

    public StaffBillDetailActivity_ViewBinding(StaffBillDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the string describes the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'OnClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f09079c = view;
        // The listener passes the clicked view itself, so OnClick can switch on its id. All seven
        // listeners share this shape.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMidRight, "field 'tvMidRight' and method 'OnClick'");
        target.tvMidRight = Utils.castView(view, R.id.tvMidRight, "field 'tvMidRight'", TextView.class);
        view7f0907c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view7f0908a8 = view;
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
        view = Utils.findRequiredView(source, R.id.mTvMid, "field 'mTvMid' and method 'OnClick'");
        target.mTvMid = Utils.castView(view, R.id.mTvMid, "field 'mTvMid'", TextView.class);
        view7f0907c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The pager is bound by type only and gets no click listener.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // back and experience get no activity field, only a click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.experience, "method 'OnClick'");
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
        StaffBillDetailActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvMidRight = null;
        target.tvRight = null;
        target.mTvAction = null;
        target.mTvMid = null;
        target.mViewPager = null;

        // Removing the listeners releases the anonymous classes, each of which holds the target
        // activity.
        view7f09079c.setOnClickListener(null);
        view7f09079c = null;
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
        view7f0908a8.setOnClickListener(null);
        view7f0908a8 = null;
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
