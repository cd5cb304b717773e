/*
 * Connects the activity's annotated view fields to views found under a given root view and sends
 * clicks from the warehouse text, the three bottom buttons and the toolbar's left view to
 * onViewClicked. It keeps each clicked view in a field so that unbind can detach its listener.
 * unbind also clears the target's fields and throws if it is called a second time.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BuyerOrderInAddActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public BuyerOrderInAddActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener.
     */
    public View view2131298014;
    public View view2131297730;
    public View view2131296391;
    public View view2131296395;
    public View view2131296402;

    /**
     * Each lookup is required: ButterKnife throws if the root has no view with that id or the view
     * has the wrong type. The quoted text names the field or method in that error.
     */
    public BuyerOrderInAddActivity_ViewBinding(final BuyerOrderInAddActivity target,
                                               View source) {
        this.target = target;

        View view;
        target.tvSelGys = Utils.findRequiredViewAsType(source, R.id.tv_sel_gys, "field 'tvSelGys'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onViewClicked'");
        target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
        view2131298014 = view;
        // A debouncing listener ignores a second click that arrives in quick succession, so one
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkRe = Utils.findRequiredViewAsType(source, R.id.check_re, "field 'checkRe'", CheckBox.class);
        target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
        target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llOne = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne'");
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
        target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", Button.class);
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        // The toolbar view has no field in the activity, so only its click is wired.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared. Otherwise it nulls every
     * bound field and detaches each stored listener, so no view keeps a reference to the closed
     * activity.
     */
    @Override
    public void unbind() {
        BuyerOrderInAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelGys = null;
        target.tvDepot = null;
        target.checkRe = null;
        target.recyclerGift = null;
        target.llBottom = null;
        target.llOne = null;
        target.btnSub = null;
        target.btnLeft = null;
        target.btnMiddle = null;
        target.btnRight = null;
        target.tvTotal = null;
        target.tvSum = null;

        view2131298014.setOnClickListener(null);
        view2131298014 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
