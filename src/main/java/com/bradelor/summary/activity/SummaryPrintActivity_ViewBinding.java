/*
 * Connects SummaryPrintActivity's annotated fields and its onViewClicked handler to views found
 * under a source view. Three text fields (start time, end time, search) are both stored in the
 * activity and made clickable, rcv_goods is stored without a listener, and back, right and print
 * are click sources only. Each of the six clickable views gets a debounced listener that forwards
 * to onViewClicked and is kept in this object's fields for unbind. unbind nulls the activity
 * fields and removes every listener; calling it a second time throws.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class SummaryPrintActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * cleared.
     */
    public SummaryPrintActivity target;

    /**
     * Holds the six clickable views in binding order, kept only so unbind can detach their
     * listeners.
     */
    public View view7f09093a;
    public View view7f09070f;
    public View view7f0908da;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f090090;

    /**
     * A missing id or a view of the wrong type fails during construction, with an exception that
     * quotes the description string.
     */
    public SummaryPrintActivity_ViewBinding(final SummaryPrintActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f09093a = view;
        // Repeat clicks that arrive in quick succession are suppressed before onViewClicked, so a
        // double tap on print posts the event once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f09070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list view is a field only and gets no click listener.
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // right gets a listener even though onViewClicked has no case for its id, so its clicks
        // reach the handler and change nothing.
        view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SummaryPrintActivity target = this.target;
        // A second unbind fails here, because target is set to null on the line after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSearch = null;
        target.rcvGoods = null;

        // Detaching each listener removes the listener's reference to the activity, and then the
        // stored view is dropped.
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
