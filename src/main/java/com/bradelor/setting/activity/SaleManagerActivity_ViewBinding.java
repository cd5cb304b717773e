/*
 * Connects SaleManagerActivity to its layout: it finds the required RecyclerView for rcv and makes
 * toolbar_left call onClick through a debounced listener. unbind undoes both and can run only
 * once.
 */
package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SaleManagerActivity_ViewBinding implements Unbinder {
    public SaleManagerActivity target;
    public View onClickView;

    public SaleManagerActivity_ViewBinding(SaleManagerActivity target, View view) {
        this.target = target;
        target.rcv = Utils.findRequiredViewAsType(view, R.id.rcv, "field 'rcv'", RecyclerView.class);

        // Kept in a field so unbind can remove the listener, which holds the activity.
        onClickView = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onClick'");
        onClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SaleManagerActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;

        onClickView.setOnClickListener(null);
        onClickView = null;
    }
}
