/*
 * Wires the car storage screen's views into RealTimeCarStorageActivity's fields and routes clicks
 * on six views to its onViewClicked. Clicks go through ButterKnife's debouncing listener, which
 * drops a click that arrives too soon after another. The constructor binds everything from a root
 * view, and unbind undoes it. Each clickable view is also kept in a field here so unbind can
 * detach its listener, including the close, print and refresh buttons, which have no field on the
 * activity.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class RealTimeCarStorageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    public RealTimeCarStorageActivity target;

    public View tvClassView;
    public View tvSelBrandView;
    public View mBtnView;
    public View leftBackView;
    public View printView;
    public View refreshView;

    public RealTimeCarStorageActivity_ViewBinding(RealTimeCarStorageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, using the description
        // string in its message, so every view looked up here must exist.
        view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
        target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        tvClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_brand, "field 'tvSelBrand' and method 'onViewClicked'");
        target.tvSelBrand = Utils.castView(view, R.id.tv_select_brand, "field 'tvSelBrand'", TextView.class);
        tvSelBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast to the field's type.
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        target.cbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        mBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvMoney'", TextView.class);
        // Close, print and refresh only get a click listener, since the activity holds no field
        // for them.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        leftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealTimeCarStorageActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views; getGoodsList
        // checks etSearchKey for null to notice this.
        target.tvClass = null;
        target.tvSelBrand = null;
        target.etSearchKey = null;
        target.cbChooseAll = null;
        target.rcvGoods = null;
        target.refresh = null;
        target.mBtn = null;
        target.tvNum = null;
        target.tvMoney = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        tvClassView.setOnClickListener(null);
        tvClassView = null;
        tvSelBrandView.setOnClickListener(null);
        tvSelBrandView = null;
        mBtnView.setOnClickListener(null);
        mBtnView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        printView.setOnClickListener(null);
        printView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
