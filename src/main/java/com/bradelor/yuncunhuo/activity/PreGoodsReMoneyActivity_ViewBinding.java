/*
 * Connects PreGoodsReMoneyActivity's bill labels, amount field and payment-type label to the
 * layout. It sends taps on the payment-type label, back, close and confirm views to onViewClicked.
 * The constructor resolves each view from the source view in turn and fails at once if any id is
 * missing or has the wrong type. The four clickable views are kept in fields so unbind can detach
 * their listeners after nulling the activity's view fields.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsReMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which marks the binding as
     * spent.
     */
    public PreGoodsReMoneyActivity target;

    public View viewTvPayType;
    public View viewBack;
    public View viewClose;
    public View viewConfirm;

    public PreGoodsReMoneyActivity_ViewBinding(final PreGoodsReMoneyActivity target, View source) {
        this.target = target;

        View view;
        // root_view only has to exist, so it is looked up without a type check.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mTvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'mTvDh'", TextView.class);
        target.mTvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'mTvQdTime'", TextView.class);
        target.mTvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'mTvKh'", TextView.class);
        target.mTvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'mTvHd'", TextView.class);
        target.mTvQdje = Utils.findRequiredViewAsType(source, R.id.tv_qdje, "field 'mTvQdje'", TextView.class);
        target.mTvYsk = Utils.findRequiredViewAsType(source, R.id.tv_ysk, "field 'mTvYsk'", TextView.class);
        // The tv_ysqk view lands in mTvQk; the id and the field name differ, so search by id when
        // editing the layout.
        target.mTvQk = Utils.findRequiredViewAsType(source, R.id.tv_ysqk, "field 'mTvQk'", TextView.class);
        target.mTvYhh = Utils.findRequiredViewAsType(source, R.id.tv_yhh, "field 'mTvYhh'", TextView.class);
        target.mTvKtk = Utils.findRequiredViewAsType(source, R.id.tv_ktk, "field 'mTvKtk'", TextView.class);
        // Fetched untyped first because the same view is both stored as mTvPayType and given a
        // click listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType' and method 'onViewClicked'");
        target.mTvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        viewTvPayType = view;
        // The debouncing listener ignores a tap that arrives before the previous click has been
        // dispatched, which limits duplicate refund requests from a double tap on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        // back, close and confirm have no matching activity field, only a listener, so only the
        // View reference is kept here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreGoodsReMoneyActivity target = this.target;
        // Throws on a second call; each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mTvDh = null;
        target.mTvQdTime = null;
        target.mTvKh = null;
        target.mTvHd = null;
        target.mTvQdje = null;
        target.mTvYsk = null;
        target.mTvQk = null;
        target.mTvYhh = null;
        target.mTvKtk = null;
        target.mTvPayType = null;
        target.mEtMoney = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        viewTvPayType.setOnClickListener(null);
        viewTvPayType = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
