/*
 * Wires CheckFeesActivity to its layout: the constructor looks up views under source, stores five
 * of them on the activity and routes clicks on four views to target.onViewClicked, and unbind
 * undoes both. Lookups use ButterKnife's required-view helpers, so a missing id or a view of the
 * wrong class fails in the constructor, with the quoted field description in the message. The four
 * clickable views are also held here so unbind can detach their listeners. unbind works once per
 * binding; a second call throws.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.PriceEditText;

public class CheckFeesActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public CheckFeesActivity target;

    public View viewTvPayType;
    public View viewTvRight;
    public View viewBtn;
    public View viewFinish;

    public CheckFeesActivity_ViewBinding(CheckFeesActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", PriceEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
        target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        viewTvPayType = view;
        // The debouncing listener ignores clicks that follow the first one until the main loop
        // re-enables clicking, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_finish has no field on the activity; only the view reference is kept, so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckFeesActivity target = this.target;
        // target is cleared before the views are nulled, so a second unbind fails here instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etMoney = null;
        target.tvPayType = null;
        target.tvRight = null;
        target.btn = null;

        viewTvPayType.setOnClickListener(null);
        viewTvPayType = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
