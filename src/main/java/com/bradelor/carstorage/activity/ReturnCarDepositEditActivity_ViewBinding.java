/*
 * Connects a ReturnCarDepositEditActivity to its inflated layout. The constructor finds each view
 * under source by id, stores the typed ones in the activity's public fields, and gives nine of
 * them a click listener that forwards to the activity's onViewClicked. Each of the nine is also
 * kept in one of this object's own View fields. unbind uses those fields to detach the listeners,
 * then nulls every reference. The ids match the activity's @OnClick list except btn_close's
 * counterpart finish and ll_brand, which have no field on the activity.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * 编辑退车存
 */

public class ReturnCarDepositEditActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value makes any later unbind call throw.
     */
    public ReturnCarDepositEditActivity target;

    /**
     * Each View field below keeps one view that got a click listener so unbind can remove it
     * again. For finish, iv_search and ll_brand these fields are the only reference held.
     */
    public View view7f0900b1;

    public View view7f090698;

    public View view7f090948;

    public View view7f090087;

    public View view7f09008b;

    public View view7f090092;

    public View view7f0905c2;

    public View view7f0902fc;

    public View view7f0902ad;

    /**
     * Utils.findRequiredView throws an IllegalStateException naming the field or method from the
     * description string when the id is absent, and castView throws when the view is of another
     * class. A layout that lacks check_all, for example, fails here instead of later with a null
     * checkAll.
     */
    public ReturnCarDepositEditActivity_ViewBinding(final ReturnCarDepositEditActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
        view7f0900b1 = view;
        // DebouncingOnClickListener drops further clicks on any view using it until a reset posted
        // to the main thread has run, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llRight, rcvGoods and etSearch are only located and cast; having no listener, they are
        // simply nulled by unbind.
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName' and method 'onViewClicked'");
        target.tvStockName = Utils.castView(view, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        view7f090948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mid, "field 'btnMid' and method 'onViewClicked'");
        target.btnMid = Utils.castView(view, R.id.btn_mid, "field 'btnMid'", Button.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // finish, iv_search and ll_brand are bound for the click only; the description names just
        // the method because the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onViewClicked'");
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * this.target is nulled first so that a second unbind fails fast at the null check.
     */
    @Override
    public void unbind() {
        ReturnCarDepositEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields releases its hold on the layout.
        target.checkAll = null;
        target.tvClear = null;
        target.llRight = null;
        target.tvStockName = null;
        target.rcvGoods = null;
        target.btnLeft = null;
        target.btnMid = null;
        target.btnRight = null;
        target.etSearch = null;

        // Each listener captures target, so it is detached from the view before the reference is
        // dropped; otherwise the view would keep the activity reachable.
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f090948.setOnClickListener(null);
        view7f090948 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
