/*
 * Connects AddSaleFeesActivity to its layout by looking up each view by id and storing it in the
 * matching activity field. Nine views (the back view, the button and seven text rows) forward
 * their clicks to onViewClicked. Each clickable view is also kept in a field of its own so that
 * unbind can later detach its listener. unbind clears the activity's fields and those listeners.
 * It can run only once per binding.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AddSaleFeesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AddSaleFeesActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity never reads them.
     */
    public View shopView;
    public View feesTypeView;
    public View saleTypeView;
    public View timeView;
    public View gysView;
    public View userView;
    public View payInfoView;
    public View btnView;
    public View backView;

    /**
     * Each required lookup throws when the id is missing from the layout, and its message names
     * the field or method it was meant for.
     */
    public AddSaleFeesActivity_ViewBinding(AddSaleFeesActivity target, View source) {
        this.target = target;

        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        // A single lookup serves two purposes: the view is cast into the activity field and it
        // also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        shopView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before its
        // re-enable has run on the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_fees_type, "field 'tvFeesType' and method 'onViewClicked'");
        target.tvFeesType = Utils.castView(view, R.id.tv_fees_type, "field 'tvFeesType'", TextView.class);
        feesTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType' and method 'onViewClicked'");
        target.tvSaleType = Utils.castView(view, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
        saleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_gys, "field 'tvGys' and method 'onViewClicked'");
        target.tvGys = Utils.castView(view, R.id.tv_gys, "field 'tvGys'", TextView.class);
        gysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
        target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo' and method 'onViewClicked'");
        target.tvPayInfo = Utils.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
        payInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These two are stored as plain View, so no cast is applied.
        target.llPayInfo = Utils.findRequiredView(source, R.id.ll_pay_info, "field 'llPayInfo'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.flBtn = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'flBtn'", FrameLayout.class);

        // The back view has no field on the activity and only receives the click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so a second call finds null and
        // throws.
        AddSaleFeesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that the constructor set on the activity, so the activity holds no
        // references to the views after unbinding.
        target.etMoney = null;
        target.etRemark = null;
        target.tvShop = null;
        target.tvFeesType = null;
        target.tvSaleType = null;
        target.tvTime = null;
        target.tvGys = null;
        target.tvUser = null;
        target.tvPayInfo = null;
        target.llPayInfo = null;
        target.line = null;
        target.btn = null;
        target.flBtn = null;

        // Detaches each listener, since each one holds a reference to the activity, and then drops
        // the view reference.
        shopView.setOnClickListener(null);
        shopView = null;
        feesTypeView.setOnClickListener(null);
        feesTypeView = null;
        saleTypeView.setOnClickListener(null);
        saleTypeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        gysView.setOnClickListener(null);
        gysView = null;
        userView.setOnClickListener(null);
        userView = null;
        payInfoView.setOnClickListener(null);
        payInfoView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
