/*
 * Binds SignListActivity's views and clicks in the ButterKnife style. The constructor looks up
 * each required view in source, casts it into the activity's field, and attaches a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, which switches on its
 * id. Each clickable view is also kept in a field here so unbind can detach its listener. unbind
 * clears the activity fields as well and can run only once.
 */
package com.bradelor.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SignListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public SignListActivity target;

    /**
     * These are kept only so unbind can remove listeners; rcvSign has no listener, so it has no
     * such field.
     */
    public View tvStartTimeView;
    public View tvEndTimeView;
    public View mBtnLeftView;
    public View mBtnMiddleView;
    public View mBtnRightView;
    public View finishView;
    public View refreshView;

    public SignListActivity_ViewBinding(SignListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from source, so
        // every listed id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // The debouncing listener ignores clicks that arrive before the pending one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list only needs its field set; it has no click binding.
        target.rcvSign = Utils.findRequiredViewAsType(source, R.id.rcv_sign, "field 'rcvSign'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        mBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mBtnMiddle' and method 'onViewClicked'");
        target.mBtnMiddle = Utils.castView(view, R.id.btn_middle, "field 'mBtnMiddle'", Button.class);
        mBtnMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
        mBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // finish and refresh are only click sources; the activity has no fields for them, so only
        // their listeners are attached.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views; removing the
        // listeners below drops the views' references back to the activity.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rcvSign = null;
        target.mBtnLeft = null;
        target.mBtnMiddle = null;
        target.mBtnRight = null;

        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        mBtnLeftView.setOnClickListener(null);
        mBtnLeftView = null;
        mBtnMiddleView.setOnClickListener(null);
        mBtnMiddleView = null;
        mBtnRightView.setOnClickListener(null);
        mBtnRightView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
