/*
 * Looks up the fragment's five views, stores four of them in its fields and gives each clickable
 * view a listener that forwards to the fragment's onClick. unbind undoes all of this.
 */
package com.bradelor.cangku;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BreakageDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public BreakageDialogFragment target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    public View view7f090942;
    public View view7f09093a;
    public View view7f09070f;
    public View view7f09089d;
    public View view7f0908da;

    @UiThread
    public BreakageDialogFragment_ViewBinding(final BreakageDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
        target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        view7f090942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search box gets no listener, so no view field is kept for it.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        view7f09070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reset and search are not stored on the fragment; they only receive listeners.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view7f09089d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * The target is cleared before anything else, so a repeated call throws IllegalStateException.
     * Then the fragment's view fields are nulled and every listener set in the constructor is
     * removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        BreakageDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStock = null;
        target.etSearch = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        view7f090942.setOnClickListener(null);
        view7f090942 = null;
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f09089d.setOnClickListener(null);
        view7f09089d = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
