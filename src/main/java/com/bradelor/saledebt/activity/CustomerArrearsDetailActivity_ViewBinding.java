/*
 * Wires the arrears detail layout to CustomerArrearsDetailActivity. The constructor finds the
 * recycler list, the action button, the bottom bar and the clear label in the source view and
 * assigns them to the activity. Clicks on the button, the clear label and both toolbar buttons all
 * go to the one onViewClicked handler, which tells them apart by view id. unbind may run only
 * once: it nulls the activity's fields and detaches every listener.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerArrearsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; unbind sets it to null, so a second unbind
     * call throws.
     */
    public CustomerArrearsDetailActivity target;

    /**
     * Each of these view fields keeps a clicked view so unbind can detach its listener, including
     * the toolbar views that have no matching activity field.
     */
    public View view7f090075;

    public View view7f090698;

    public View view7f0905c2;

    public View view7f0905c4;

    public CustomerArrearsDetailActivity_ViewBinding(final CustomerArrearsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after
        // handling one, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'bottom'");
        view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerArrearsDetailActivity target = this.target;
        // target is cleared just below, so a second unbind finds null here and throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btn = null;
        target.bottom = null;
        target.tvClear = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
