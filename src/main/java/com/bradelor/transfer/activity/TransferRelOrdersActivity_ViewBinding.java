/*
 * Binds the related-orders screen: the list view goes into recyclerView, and the close and print
 * areas both call click through debounced listeners. unbind clears the field and detaches both
 * listeners, and it throws if called a second time.
 */
package com.bradelor.transfer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class TransferRelOrdersActivity_ViewBinding implements Unbinder {
    public TransferRelOrdersActivity target;

    public View viewFinish;
    public View viewPrint;

    public TransferRelOrdersActivity_ViewBinding(TransferRelOrdersActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'recyclerView'", RecyclerView.class);
        // The close and print views are kept only here, so unbind can remove their listeners
        // later.
        View view = Utils.findRequiredView(source, R.id.ll_close, "method 'click'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_print, "method 'click'");
        viewPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferRelOrdersActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
    }
}
