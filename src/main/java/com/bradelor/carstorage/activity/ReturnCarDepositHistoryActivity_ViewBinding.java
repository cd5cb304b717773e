/*
 * Wires the history activity to its layout. The date fields and the list are looked up by id and
 * stored in the activity's fields, and the two date fields plus the finish and refresh buttons
 * forward their clicks to onViewClicked. Each clickable view is also kept here so that unbind can
 * detach its listener. Binding must happen after the layout is set, and unbind may be called only
 * once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * The four View fields exist only so that unbind can clear the listeners. The activity never reads
 * them.
 */
public class ReturnCarDepositHistoryActivity_ViewBinding implements Unbinder {
    public ReturnCarDepositHistoryActivity target;

    public View tvStartTimeView;
    public View tvEndTimeView;
    public View finishView;
    public View refreshView;

    public ReturnCarDepositHistoryActivity_ViewBinding(ReturnCarDepositHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The view is assigned inside the call so that the same lookup is both cast into the
        // activity field and given a click listener. findRequiredView throws if the id is absent
        // from the layout, and the message text names the field and method to report.
        target.tvStartTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'"),
                R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled this one, so a double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEndTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'"),
                R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_order_list, "field 'rcvOrderList'",
                RecyclerView.class);

        // The finish and refresh buttons have no activity field. They are looked up only to attach
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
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
        ReturnCarDepositHistoryActivity target = this.target;
        // Unbinding twice throws. That is detected because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity's fields means any later access to them fails with a
        // NullPointerException instead of touching detached views.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rcvOrderList = null;

        this.tvStartTimeView.setOnClickListener(null);
        this.tvStartTimeView = null;

        this.tvEndTimeView.setOnClickListener(null);
        this.tvEndTimeView = null;

        this.finishView.setOnClickListener(null);
        this.finishView = null;

        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
    }
}
