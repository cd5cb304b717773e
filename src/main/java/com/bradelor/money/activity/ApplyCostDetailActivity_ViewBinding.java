/*
 * Wires ApplyCostDetailActivity to its layout. recyclerView and flBtn are stored as fields, btn
 * becomes both a field and the trigger for onBtnClick, and toolbar_left only triggers onClick.
 * Both clicked views are kept here so unbind can remove their listeners before dropping them. A
 * second unbind throws because target is already null.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class ApplyCostDetailActivity_ViewBinding implements Unbinder {
    public ApplyCostDetailActivity target;
    public View view7f090075;
    public View view7f0905c2;

    public ApplyCostDetailActivity_ViewBinding(final ApplyCostDetailActivity applyCostDetailActivity, View view) {
        this.target = applyCostDetailActivity;
        applyCostDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws IllegalStateException with this description if the layout lacks the id, so a
        // missing view fails at bind time.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn, "field 'btn' and method 'onBtnClick'");
        applyCostDetailActivity.btn = Utils.castView(findRequiredView, R.id.btn, "field 'btn'", Button.class);
        this.view7f090075 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostDetailActivity.onBtnClick();
            }
        });
        // flBtn is declared as a plain View, so it is bound without a type cast.
        applyCostDetailActivity.flBtn = Utils.findRequiredView(view, R.id.fl_btn, "field 'flBtn'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onClick'");
        this.view7f0905c2 = findRequiredView2;
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap on back does not call onClick twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostDetailActivity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCostDetailActivity applyCostDetailActivity = this.target;
        if (applyCostDetailActivity != null) {
            this.target = null;
            applyCostDetailActivity.recyclerView = null;
            applyCostDetailActivity.btn = null;
            applyCostDetailActivity.flBtn = null;
            this.view7f090075.setOnClickListener(null);
            this.view7f090075 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
