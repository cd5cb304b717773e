/*
 * Binds the activity's layout views to its fields and sends clicks on six views to onViewClicked.
 * The constructor looks up each view, checks its type, assigns it to the target, and for clickable
 * views keeps a reference and sets a debouncing listener. unbind reverses this: it nulls the
 * target's fields, detaches every listener and drops the kept views. It can run only once per
 * binding.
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

public class TransferOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call detect that the bindings are already
     * cleared.
     */
    public TransferOrderAddActivity target;

    /**
     * The kept references let unbind detach listeners after the activity fields are nulled;
     * viewFinish holds flBack, which has no activity field.
     */
    public View viewTvOutStock;
    public View viewTvInStock;
    public View viewBtnLeft;
    public View viewBtnMiddle;
    public View viewBtnRight;
    public View viewFinish;

    public TransferOrderAddActivity_ViewBinding(TransferOrderAddActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is not in
        // the layout, so a missing view fails at bind time instead of later as a null field.
        target.mViewRoot = Utils.findRequiredView(source, R.id.mViewRoot, "field 'mViewRoot'");
        View view;
        view = Utils.findRequiredView(source, R.id.mTvOutStock, "field 'mTvOutStock' and method 'onViewClicked'");
        // castView fails with a message if the found view is not a TextView.
        target.mTvOutStock = Utils.castView(view, R.id.mTvOutStock, "field 'mTvOutStock'", TextView.class);
        viewTvOutStock = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances,
        // so a second tap on any of these views is dropped until the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mTvInStock, "field 'mTvInStock' and method 'onViewClicked'");
        target.mTvInStock = Utils.castView(view, R.id.mTvInStock, "field 'mTvInStock'", TextView.class);
        viewTvInStock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mBtnLeft, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.mBtnLeft, "field 'mBtnLeft'", Button.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mBtnMiddle, "field 'mBtnMiddle' and method 'onViewClicked'");
        target.mBtnMiddle = Utils.castView(view, R.id.mBtnMiddle, "field 'mBtnMiddle'", Button.class);
        viewBtnMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mBtnRight, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.mBtnRight, "field 'mBtnRight'", Button.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // flBack is bound only for its click and sets no field on the activity.
        view = Utils.findRequiredView(source, R.id.flBack, "method 'onViewClicked'");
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
        TransferOrderAddActivity target = this.target;
        // A second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewRoot = null;
        target.mTvOutStock = null;
        target.mTvInStock = null;
        target.mRView = null;
        target.mBtnLeft = null;
        target.mBtnMiddle = null;
        target.mBtnRight = null;
        // Detaching each listener removes the views' references to the activity before the kept
        // views are dropped.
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
