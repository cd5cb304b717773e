/*
 * Connects an OrdersArrivalActivity to the views in its layout. The constructor looks up the goods
 * list and four text buttons by id and writes them into the activity's fields. Clicks on those
 * buttons and on the back icon all go to the activity's single onClick, which tells them apart by
 * view. The clickable views are also kept here so unbind can detach their listeners. unbind may
 * run only once per binding, because it clears target first and a second call throws.
 */
package com.bradelor.completethedelivery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OrdersArrivalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that this binding is already
     * released.
     */
    public OrdersArrivalActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    public View cancelView;
    public View addGoodsView;
    public View submitView;
    public View clearView;
    public View backView;

    public OrdersArrivalActivity_ViewBinding(OrdersArrivalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if rvList is absent or not a
        // RecyclerView, so a layout mismatch fails here at bind time instead of as a later null.
        target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rcvGoodsList'", RecyclerView.class);
        View cancel = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancel, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = cancel;
        // The ButterKnife debouncing listener swallows a repeat click that arrives before the
        // previous one has been handled, so a quick double tap reaches onClick once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View addGoods = Utils.findRequiredView(source, R.id.tvAddGoods, "field 'tvAddGoods' and method 'onClick'");
        target.tvAddGoods = Utils.castView(addGoods, R.id.tvAddGoods, "field 'tvAddGoods'", TextView.class);
        addGoodsView = addGoods;
        addGoods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View submit = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(submit, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View clear = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(clear, R.id.tvClear, "field 'tvClear'", TextView.class);
        clearView = clear;
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon is bound for clicks only; the activity has no field for it, so backView is
        // the sole reference to it.
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrdersArrivalActivity target = this.target;
        // Guards against a double unbind: target is read and cleared before anything else, so a
        // second call finds null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvGoodsList = null;
        target.tvCancel = null;
        target.tvAddGoods = null;
        target.tvSubmit = null;
        target.tvClear = null;

        // The anonymous listeners capture target, so they are removed as well as the fields
        // nulled; otherwise the views would keep the activity reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
