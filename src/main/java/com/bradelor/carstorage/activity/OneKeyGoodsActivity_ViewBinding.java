/*
 * Connects the one-key goods layout to a OneKeyGoodsActivity. The constructor finds each required
 * view under the source view and stores five of them in the activity's fields. It routes clicks
 * from six views to the activity's onViewClicked, which branches on the view id. Clickable views
 * are also kept here so that unbind can detach their listeners. unbind may run only once; a second
 * call throws.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OneKeyGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; it is set to null in unbind, which marks the binding as cleared.
     */
    public OneKeyGoodsActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    public View tvGoodsClassView;
    public View tvAddGoodsView;
    public View tvSubmitView;
    public View tvAddGiftView;
    public View backView;
    public View cameraView;

    public OneKeyGoodsActivity_ViewBinding(final OneKeyGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        // castView checks the type before the view is assigned.
        view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
        target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        tvGoodsClassView = view;
        // Every clickable view shares onViewClicked, and DebouncingOnClickListener filters rapid
        // repeat taps before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRView gets no click listener, so no view reference is kept for it.
        target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        tvAddGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_gift, "field 'tvAddGift' and method 'onViewClicked'");
        target.tvAddGift = Utils.castView(view, R.id.tv_add_gift, "field 'tvAddGift'", TextView.class);
        tvAddGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back and camera are click-only bindings; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OneKeyGoodsActivity target = this.target;
        // A repeated unbind fails here before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.tvGoodsClass = null;
        target.mRView = null;
        target.tvAddGoods = null;
        target.tvSubmit = null;
        target.tvAddGift = null;

        // The listeners capture target, so removing them stops the views from referencing the
        // activity.
        tvGoodsClassView.setOnClickListener(null);
        tvGoodsClassView = null;
        tvAddGoodsView.setOnClickListener(null);
        tvAddGoodsView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvAddGiftView.setOnClickListener(null);
        tvAddGiftView = null;
        backView.setOnClickListener(null);
        backView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
