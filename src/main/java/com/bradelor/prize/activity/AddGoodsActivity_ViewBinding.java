/*
 * Connects an AddGoodsActivity to its layout. The constructor looks up each required view in
 * source, assigns the typed views to the activity's fields and sends clicks on six views to
 * target.onViewClicked. The view7f fields keep those six clickable views so unbind can detach
 * their listeners. unbind nulls the activity fields and listeners, and it may run only once.
 */
package com.bradelor.prize.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AddGoodsActivity target;

    public View view7f090747;
    public View view7f090699;
    public View view7f0902fb;
    public View view7f0905c2;
    public View view7f090099;
    public View view7f0905c4;

    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error. castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
        target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        view7f090747 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, and every click view forwards to
        // the same onViewClicked with the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode' and method 'onViewClicked'");
        target.tvBarcode = Utils.castView(view, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
        view7f090699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and casts in one
        // call and keeps no view7f reference.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        // iv_back, tv_right and toolbar_right only get a click listener and no activity field.
        // Their view7f field is the only reference unbind can use to clear them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f090099 = view;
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
        // The target is copied to a local before this.target is nulled, so the activity fields can
        // still be cleared through it.
        AddGoodsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsClass = null;
        target.tvBarcode = null;
        target.ivScan = null;
        target.etSearch = null;
        target.rcvGoodsClass = null;
        target.rcvGoods = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it after unbind.
        view7f090747.setOnClickListener(null);
        view7f090747 = null;
        view7f090699.setOnClickListener(null);
        view7f090699 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
