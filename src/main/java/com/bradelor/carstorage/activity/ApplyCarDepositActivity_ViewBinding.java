/*
 * Binds views from an inflated layout to fields of an ApplyCarDepositActivity and routes taps on
 * eight views to the activity's single onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each view in source by resource id, casts the ones the activity stores,
 * keeps every clickable view in a field of its own and attaches a debouncing click listener to it.
 * unbind can run only once after construction, because it clears the activity's fields, removes
 * every listener and drops the held views.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ApplyCarDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also serves as the already-unbound flag.
     */
    public ApplyCarDepositActivity target;
    /**
     * Each of these holds a clickable view so unbind can detach its listener later.
     */
    public View tvGoodsClassView;
    public View tvAddGoodsView;
    public View btnQuickAddView;
    public View tvSubmitView;
    public View tvAddGiftGoodsView;
    /**
     * onClickView1 to onClickView3 hold the back image, brand image and one-key-add views, which
     * only dispatch clicks and have no field on the activity to reach them through.
     */
    public View onClickView1;
    public View onClickView2;
    public View onClickView3;

    public ApplyCarDepositActivity_ViewBinding(final ApplyCarDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the cast into the activity field and the listener, so the field
        // and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
        target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        tvGoodsClassView = view;
        // DebouncingOnClickListener ignores taps that follow one another too quickly, and
        // onViewClicked tells the views apart only by the clickedView it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rcvGoods and swipeRefreshLayout get no listener, so unbind only nulls them.
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        tvAddGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quick_add, "field 'btnQuickAdd' and method 'onViewClicked'");
        target.btnQuickAdd = Utils.castView(view, R.id.btn_quick_add, "field 'btnQuickAdd'", TextView.class);
        btnQuickAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_gift_goods, "field 'tvAddGiftGoods' and method 'onViewClicked'");
        target.tvAddGiftGoods = Utils.castView(view, R.id.tv_add_gift_goods, "field 'tvAddGiftGoods'", TextView.class);
        tvAddGiftGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // With no field to fill, the description names only the method, but a missing id still
        // throws.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        onClickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_brand, "method 'onViewClicked'");
        onClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_key_add, "method 'onViewClicked'");
        onClickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCarDepositActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding on to the layout after unbinding.
        target.swipeRefreshLayout = null;
        target.tvGoodsClass = null;
        target.rcvGoods = null;
        target.tvAddGoods = null;
        target.btnQuickAdd = null;
        target.tvSubmit = null;
        target.tvAddGiftGoods = null;

        // Removing each listener keeps later taps from reaching the activity, and nulling the
        // field releases the view.
        tvGoodsClassView.setOnClickListener(null);
        tvGoodsClassView = null;
        tvAddGoodsView.setOnClickListener(null);
        tvAddGoodsView = null;
        btnQuickAddView.setOnClickListener(null);
        btnQuickAddView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvAddGiftGoodsView.setOnClickListener(null);
        tvAddGiftGoodsView = null;
        onClickView1.setOnClickListener(null);
        onClickView1 = null;
        onClickView2.setOnClickListener(null);
        onClickView2 = null;
        onClickView3.setOnClickListener(null);
        onClickView3 = null;
    }
}
