/*
 * Wires the edit screen's views. Each view is looked up by id in the inflated layout and stored in
 * the activity's fields, and the two depot fields, the three buttons and the close area send their
 * clicks to onViewClicked. The clickable views are also kept here so unbind can detach their
 * listeners.
 */
package com.bradelor.transfer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class TransferOrderEditActivity_ViewBinding implements Unbinder {
    public TransferOrderEditActivity target;

    public View viewTvOutStock;
    public View viewTvInStock;
    public View viewBtnLeft;
    public View viewBtnMiddle;
    public View viewBtnRight;
    public View viewFinish;

    /**
     * findRequiredView throws when an id is missing from the layout, and castView throws when the
     * view has the wrong type; the message strings name the field or method in that error.
     */
    public TransferOrderEditActivity_ViewBinding(TransferOrderEditActivity target, View source) {
        this.target = target;

        target.mViewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'mViewRoot'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'mTvOutStock' and method 'onViewClicked'");
        target.mTvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'mTvOutStock'", TextView.class);
        viewTvOutStock = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs a reset
        // posted after the first one, so two quick taps on any of these views are handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_in_stock, "field 'mTvInStock' and method 'onViewClicked'");
        target.mTvInStock = Utils.castView(view, R.id.tv_in_stock, "field 'mTvInStock'", TextView.class);
        viewTvInStock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The list takes no click listener, so it is bound by type alone and is not kept for
        // unbind.
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mBtnMiddle' and method 'onViewClicked'");
        target.mBtnMiddle = Utils.castView(view, R.id.btn_middle, "field 'mBtnMiddle'", Button.class);
        viewBtnMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The close area is not stored on the activity; it is kept here only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferOrderEditActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mViewRoot = null;
        target.mTvOutStock = null;
        target.mTvInStock = null;
        target.mRView = null;
        target.mBtnLeft = null;
        target.mBtnMiddle = null;
        target.mBtnRight = null;

        // Removing each listener drops the anonymous classes that hold a reference to the
        // activity.
        viewTvOutStock.setOnClickListener(null);
        viewTvOutStock = null;
        viewTvInStock.setOnClickListener(null);
        viewTvInStock = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnMiddle.setOnClickListener(null);
        viewBtnMiddle = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
