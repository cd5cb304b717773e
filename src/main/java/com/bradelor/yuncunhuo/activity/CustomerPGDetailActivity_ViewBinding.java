/*
 * Binds CustomerPGDetailActivity's recycler view, bottom bar and divider line to views inside the
 * source view. It also wires the back and stop controls through debouncing listeners to
 * onViewClicked and onClick. unbind clears those fields, detaches both listeners and throws if run
 * a second time.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class CustomerPGDetailActivity_ViewBinding implements Unbinder {
    public CustomerPGDetailActivity target;

    /**
     * These are kept for unbind: the toolbar_left view first, then the tv_stop view.
     */
    public View view7f0905c2;
    public View view7f090952;

    public CustomerPGDetailActivity_ViewBinding(final CustomerPGDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // flBottom and line are plain View fields, so no cast is needed.
        target.flBottom = Utils.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onClick'");
        view7f090952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no parameter, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomerPGDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.flBottom = null;
        target.line = null;

        // Each listener is detached before its view reference is dropped.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090952.setOnClickListener(null);
        view7f090952 = null;
    }
}
