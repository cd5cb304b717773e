/*
 * Binds LimitGoodsActivity's views and click handlers and releases them again. The constructor
 * looks each view up in source, stores it in the activity's fields and keeps the clickable ones in
 * its own fields. Each click is wrapped in a debouncing listener that forwards to the activity's
 * onClick, which branches on the view id. unbind may run once, after which the activity's view
 * fields are null.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class LimitGoodsActivity_ViewBinding implements Unbinder {
    public LimitGoodsActivity target;

    public LimitGoodsActivity_ViewBinding(final LimitGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; this text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        // Kept so unbind can detach its listener.
        tvBrandView = view;
        // The debouncing wrapper ignores a second click that arrives before the first is handled,
        // so one quick double tap cannot open two dialogs or launch two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onClick'");
        target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
        cbChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Search box and list take no clicks, so they are looked up and cast in one step and not
        // kept here.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // Holds the search button; the field name is used as it stands.
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onClick'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        closeAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitGoodsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBrand = null;
        target.cbChooseAll = null;
        target.etSearch = null;
        target.rcv = null;

        // Detaching each listener lets the views stop holding the anonymous listeners, which
        // reference the activity.
        tvBrandView.setOnClickListener(null);
        tvBrandView = null;
        cbChooseAllView.setOnClickListener(null);
        cbChooseAllView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        closeAltView.setOnClickListener(null);
        closeAltView = null;
    }

    public View tvBrandView;
    public View cbChooseAllView;
    public View closeView;
    public View refreshView;
    public View addGoodsView;
    public View closeAltView;
}
