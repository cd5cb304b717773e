/*
 * Connects PreGoodsSkActivity's bill labels, note field, payment heading and payment list to the
 * layout, and sends back, close and confirm taps to onViewClicked. Each lookup fails at once if
 * the id is missing or the view has another type. The three clickable views are kept so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsSkActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null target means the bindings were already cleared.
     */
    public PreGoodsSkActivity target;

    public View viewBack;
    public View viewClose;
    public View viewConfirm;

    public PreGoodsSkActivity_ViewBinding(final PreGoodsSkActivity target, View source) {
        this.target = target;

        View view;
        target.mTvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'mTvDh'", TextView.class);
        target.mTvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'mTvQdTime'", TextView.class);
        target.mTvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'mTvKh'", TextView.class);
        target.mTvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'mTvHd'", TextView.class);
        target.mTvQdje = Utils.findRequiredViewAsType(source, R.id.tv_qdje, "field 'mTvQdje'", TextView.class);
        target.mTvYsk = Utils.findRequiredViewAsType(source, R.id.tv_ysk, "field 'mTvYsk'", TextView.class);
        // Binds tv_qk here, whereas the refund screen binds its mTvQk to tv_ysqk.
        target.mTvQk = Utils.findRequiredViewAsType(source, R.id.tv_qk, "field 'mTvQk'", TextView.class);
        target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
        // tvSkfsT and mRView are bound even while hidden; fillPayList makes them visible later.
        target.tvSkfsT = Utils.findRequiredViewAsType(source, R.id.tv_skfs_t, "field 'tvSkfsT'", TextView.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.r_view, "field 'mRView'", RecyclerView.class);
        // These three ids only get listeners, so they are fetched untyped and no activity field is
        // set.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener ignores a tap that arrives before the previous click has been
        // dispatched, which limits duplicate collection requests from a double tap.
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
        PreGoodsSkActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDh = null;
        target.mTvQdTime = null;
        target.mTvKh = null;
        target.mTvHd = null;
        target.mTvQdje = null;
        target.mTvYsk = null;
        target.mTvQk = null;
        target.mEtNote = null;
        target.tvSkfsT = null;
        target.mRView = null;

        // Removing the listeners drops the views' references to anonymous listeners that capture
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
