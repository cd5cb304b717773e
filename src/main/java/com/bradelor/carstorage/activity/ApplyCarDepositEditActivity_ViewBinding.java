/*
 * Looks up the edit screen's views in a given root view, stores them in the activity's fields, and
 * routes clicks from eight views to the activity's single onViewClicked handler. The constructor
 * does every lookup at once, so a missing view or a view of the wrong type fails there rather than
 * later. Unbind reverses the work by clearing the activity's fields and detaching each listener it
 * attached. It may run once per binding, and a second call throws.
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

/**
 * Holds the bound activity and each clicked view, so unbind can later remove the listeners from
 * exactly the views that received them.
 */
public class ApplyCarDepositEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is also the marker that the bindings are already gone.
     */
    public ApplyCarDepositEditActivity target;

    /**
     * Each of these eight fields keeps one clicked view. Three of them, the back, select-goods and
     * toolbar-right views, have no matching activity field and can only be reached here.
     */
    public View view7f090747;
    public View view7f090605;
    public View view7f090091;
    public View view7f090956;
    public View view7f090604;
    public View view7f0905c2;
    public View view7f0902fb;
    public View view7f0905c4;

    /**
     * Takes the activity to fill and the root view to search. findRequiredView throws if the id is
     * not found under source, and castView throws if the found view is not the requested type;
     * both quote the given description in the message.
     */
    public ApplyCarDepositEditActivity_ViewBinding(final ApplyCarDepositEditActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // A view that is both a field and a click target is looked up once as a plain View, then
        // cast for the field and kept raw for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
        target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        view7f090747 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, so onViewClicked must tell the views apart
                // by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        view7f090605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quick_add, "field 'btnQuickAdd' and method 'onViewClicked'");
        target.btnQuickAdd = Utils.castView(view, R.id.btn_quick_add, "field 'btnQuickAdd'", TextView.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_gift_goods, "field 'tvAddGiftGoods' and method 'onViewClicked'");
        target.tvAddGiftGoods = Utils.castView(view, R.id.tv_add_gift_goods, "field 'tvAddGiftGoods'", TextView.class);
        view7f090604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks get no activity field, so the stored reference is the only
        // handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_goods, "method 'onViewClicked'");
        view7f0902fb = view;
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
        ApplyCarDepositEditActivity target = this.target;
        // A null target means unbind already ran, and throwing here keeps a second call from
        // dereferencing the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so the binding stops pointing at the activity whatever happens
        // next.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvGoodsClass = null;
        target.rcvGoods = null;
        target.tvAddGoods = null;
        target.btnQuickAdd = null;
        target.tvSubmit = null;
        target.tvAddGiftGoods = null;

        // Each listener must be removed because the anonymous listeners hold the final target, so
        // a view that outlives the activity would otherwise keep it reachable.
        view7f090747.setOnClickListener(null);
        view7f090747 = null;
        view7f090605.setOnClickListener(null);
        view7f090605 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f090604.setOnClickListener(null);
        view7f090604 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
