/*
 * Connects the dialog's three TextViews and its three click targets to the inflated layout, then
 * detaches them again. The constructor looks up each required view, which fails if the view is
 * absent, and stores the views that get listeners. Clicks on the end time, cancel and submit views
 * are routed to the dialog's onViewClicked. unbind reverses all of this and leaves the binding
 * unusable.
 */
package com.bradelor.reconciliation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ChoseBillTimeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    public ChoseBillTimeDialog target;

    public View view7f09070f;
    public View view7f090668;
    public View view7f0906a3;

    public ChoseBillTimeDialog_ViewBinding(ChoseBillTimeDialog target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View view;
        // The end-time view is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f09070f = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0906a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoseBillTimeDialog target = this.target;
        // A second call throws instead of detaching the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // Listeners are removed so the views no longer call into the dialog.
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f0906a3.setOnClickListener(null);
        view7f0906a3 = null;
    }
}
