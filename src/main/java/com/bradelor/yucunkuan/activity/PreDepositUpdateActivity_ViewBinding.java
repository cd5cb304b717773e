/*
 * Binds the two tab TextViews and the ViewPager of PreDepositUpdateActivity from the source view.
 * Clicks on both tabs and on the close view go to the activity's OnClick through
 * DebouncingOnClickListener. The clicked views are kept so that unbind can detach their listeners
 * and null the activity's fields.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class PreDepositUpdateActivity_ViewBinding implements Unbinder {

    PreDepositUpdateActivity target;
    private View viewPreDeposit;
    private View viewAction;
    private View viewClose;

    public PreDepositUpdateActivity_ViewBinding(PreDepositUpdateActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
        target.mTvPreDeposit = Utils.castView(view, R.id.tv_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
        viewPreDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'OnClick'");
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // The close view is not assigned to any activity field; it is kept only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'OnClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the views are released, so a second unbind takes the else
        // branch and throws IllegalStateException.
        PreDepositUpdateActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvPreDeposit = null;
            target.mTvAction = null;
            target.mViewPager = null;
            this.viewPreDeposit.setOnClickListener(null);
            this.viewPreDeposit = null;
            this.viewAction.setOnClickListener(null);
            this.viewAction = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
