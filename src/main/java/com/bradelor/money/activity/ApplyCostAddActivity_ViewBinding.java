/*
 * Wires ApplyCostAddActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the given root, stores it on the activity's fields, and attaches click
 * listeners that all forward to the one onViewClicked(View) method, which tells the source apart
 * by the view it is given. The five clicked views are also kept in this object's own fields so
 * unbind can detach their listeners later. The constructor needs the layout already inflated under
 * the root view. unbind may run only once, and a second call throws because target is already
 * null.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.PriceEditText;

public class ApplyCostAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null here is how unbind detects a
     * repeated call.
     */
    public ApplyCostAddActivity target;
    /**
     * The clicked views are held here, apart from the activity's fields, because toolbar_left has
     * no activity field and unbind still needs every clicked view to remove its listener.
     */
    public View view7f090789;
    public View view7f0902a7;
    public View view7f0902a8;
    public View view7f090075;
    public View view7f0905c2;

    public ApplyCostAddActivity_ViewBinding(final ApplyCostAddActivity applyCostAddActivity, View view) {
        this.target = applyCostAddActivity;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view has another type, so a layout change fails here at
        // bind time rather than later as a null field.
        applyCostAddActivity.radioIn = Utils.findRequiredViewAsType(view, R.id.radioIn, "field 'radioIn'", RadioButton.class);
        applyCostAddActivity.radioOut = Utils.findRequiredViewAsType(view, R.id.radioOut, "field 'radioOut'", RadioButton.class);
        applyCostAddActivity.radio = Utils.findRequiredViewAsType(view, R.id.radio, "field 'radio'", RadioGroup.class);
        // Views that are both fields and click targets are found untyped first, so the same
        // instance can be cast into the field, kept for unbind and given a listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvKemu, "field 'tvKemu' and method 'onViewClicked'");
        applyCostAddActivity.tvKemu = Utils.castView(findRequiredView, R.id.tvKemu, "field 'tvKemu'", TextView.class);
        this.view7f090789 = findRequiredView;
        // The debouncing listener drops a click that arrives too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostAddActivity.onViewClicked(view2);
            }
        });
        applyCostAddActivity.etMoney = Utils.findRequiredViewAsType(view, R.id.etMoney, "field 'etMoney'", PriceEditText.class);
        applyCostAddActivity.etRemark = Utils.findRequiredViewAsType(view, R.id.etRemark, "field 'etRemark'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ivBill1, "field 'ivBill1' and method 'onViewClicked'");
        applyCostAddActivity.ivBill1 = Utils.castView(findRequiredView2, R.id.ivBill1, "field 'ivBill1'", ImageView.class);
        this.view7f0902a7 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ivBill2, "field 'ivBill2' and method 'onViewClicked'");
        applyCostAddActivity.ivBill2 = Utils.castView(findRequiredView3, R.id.ivBill2, "field 'ivBill2'", ImageView.class);
        this.view7f0902a8 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostAddActivity.onViewClicked(view2);
            }
        });
        applyCostAddActivity.etType1 = Utils.findRequiredViewAsType(view, R.id.etType1, "field 'etType1'", EditText.class);
        applyCostAddActivity.etType2 = Utils.findRequiredViewAsType(view, R.id.etType2, "field 'etType2'", EditText.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn, "field 'btn' and method 'onViewClicked'");
        applyCostAddActivity.btn = Utils.castView(findRequiredView4, R.id.btn, "field 'btn'", Button.class);
        this.view7f090075 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostAddActivity.onViewClicked(view2);
            }
        });
        applyCostAddActivity.flBtn = Utils.findRequiredViewAsType(view, R.id.flBtn, "field 'flBtn'", FrameLayout.class);
        // toolbar_left is bound only for its click; no field on the activity receives it.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onViewClicked'");
        this.view7f0905c2 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                applyCostAddActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCostAddActivity applyCostAddActivity = this.target;
        if (applyCostAddActivity != null) {
            this.target = null;
            // Clearing the activity's fields drops its references to the bound views so they are
            // not used after unbinding.
            applyCostAddActivity.radioIn = null;
            applyCostAddActivity.radioOut = null;
            applyCostAddActivity.radio = null;
            applyCostAddActivity.tvKemu = null;
            applyCostAddActivity.etMoney = null;
            applyCostAddActivity.etRemark = null;
            applyCostAddActivity.ivBill1 = null;
            applyCostAddActivity.ivBill2 = null;
            applyCostAddActivity.etType1 = null;
            applyCostAddActivity.etType2 = null;
            applyCostAddActivity.btn = null;
            applyCostAddActivity.flBtn = null;
            // Each listener is removed before its reference is dropped, so a later tap on these
            // views no longer calls into the activity.
            this.view7f090789.setOnClickListener(null);
            this.view7f090789 = null;
            this.view7f0902a7.setOnClickListener(null);
            this.view7f0902a7 = null;
            this.view7f0902a8.setOnClickListener(null);
            this.view7f0902a8 = null;
            this.view7f090075.setOnClickListener(null);
            this.view7f090075 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
