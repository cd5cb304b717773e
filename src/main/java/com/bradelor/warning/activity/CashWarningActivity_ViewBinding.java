/*
 * Connects CashWarningActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each required view in source and casts it into the activity's field. Taps
 * on the line selector, back button and search icon go to target.click through debouncing
 * listeners. unbind clears the fields and listeners, and throws if it is called a second time.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class CashWarningActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this also marks the binding as already cleared.
     */
    public CashWarningActivity target;

    /**
     * These fields keep the line selector, back button and search icon so unbind can remove their
     * click listeners.
     */
    public View view7f0908eb;
    public View view7f0905c2;
    public View view7f0902fc;

    public CashWarningActivity_ViewBinding(final CashWarningActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // tv_sel_way is both a bound field and a click source, so it is found once, then cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_sel_way, "field 'tvSelWay' and method 'click'");
        target.tvSelWay = Utils.castView(view, R.id.tv_sel_way, "field 'tvSelWay'", TextView.class);
        view7f0908eb = view;
        // ButterKnife's debouncing listener ignores further taps until the current one is handled,
        // so a double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        CashWarningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind reaches the exception above.
        this.target = null;

        target.tvLeft = null;
        target.tvMiddle = null;
        target.tvRight = null;
        target.tvSelWay = null;
        target.etShopName = null;
        target.recyclerView = null;

        view7f0908eb.setOnClickListener(null);
        view7f0908eb = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
