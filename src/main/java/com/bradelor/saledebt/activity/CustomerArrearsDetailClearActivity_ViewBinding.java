/*
 * Connects the clearing-detail layout to CustomerArrearsDetailClearActivity. It looks up each
 * label, the zero-amount row, the button and its container, and assigns them to the activity's
 * fields. Clicks on the source-bill label, the button and the finish view are routed to
 * onViewClicked. unbind reverses this by nulling every field it assigned and detaching the three
 * listeners, and it may run only once.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerArrearsDetailClearActivity_ViewBinding implements Unbinder {
    public CustomerArrearsDetailClearActivity target;

    public View view7f090883;

    public View view7f090075;

    public View view7f0905c2;

    public CustomerArrearsDetailClearActivity_ViewBinding(final CustomerArrearsDetailClearActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and a typed lookup also throws if the view
        // is of another class, so a mismatched layout fails when binding runs.
        target.tvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tvKh'", TextView.class);
        target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
        // tv_qk_bill is both a field and a click source, so it is looked up once; the same view is
        // cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_qk_bill, "field 'tvQkBill' and method 'onViewClicked'");
        target.tvQkBill = Utils.castView(view, R.id.tv_qk_bill, "field 'tvQkBill'", TextView.class);
        view7f090883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYwy = Utils.findRequiredViewAsType(source, R.id.tv_ywy, "field 'tvYwy'", TextView.class);
        // llZero is bound as a plain View, matching its field type, so no cast is performed.
        target.llZero = Utils.findRequiredView(source, R.id.ll_zero, "field 'llZero'");
        target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.tvQkBegin = Utils.findRequiredViewAsType(source, R.id.tv_qk_begin, "field 'tvQkBegin'", TextView.class);
        target.tvQkAdd = Utils.findRequiredViewAsType(source, R.id.tv_qk_add, "field 'tvQkAdd'", TextView.class);
        target.tvQkLeft = Utils.findRequiredViewAsType(source, R.id.tv_qk_left, "field 'tvQkLeft'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
        // The finish view has no field in the activity; it is kept only in view7f0905c2 so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerArrearsDetailClearActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKh = null;
        target.tvBoss = null;
        target.tvQkBill = null;
        target.tvYwy = null;
        target.llZero = null;
        target.tvZero = null;
        target.tvQkBegin = null;
        target.tvQkAdd = null;
        target.tvQkLeft = null;
        target.tvRemark = null;
        target.btn = null;
        target.btnView = null;

        // Each anonymous listener captures the target activity, so the listeners are removed to
        // keep the views from holding the activity after unbind.
        view7f090883.setOnClickListener(null);
        view7f090883 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
