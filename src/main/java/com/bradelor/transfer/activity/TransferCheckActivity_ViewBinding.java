package com.bradelor.transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds TransferCheckActivity's views and routes taps to click().
 */
public class TransferCheckActivity_ViewBinding implements Unbinder {
    public TransferCheckActivity target;
    public View[] clickViews;

    public TransferCheckActivity_ViewBinding(final TransferCheckActivity target, View source) {
        this.target = target;
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mBtn'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.btnView = Utils.findRequiredView(source, R.id.btnView_rlv, "field 'btnView'");
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRView'", RecyclerView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.biv_left, "field 'tvEdit'", TextView.class);
        target.tvAudit = Utils.findRequiredViewAsType(source, R.id.biv_audit, "field 'tvAudit'", TextView.class);
        target.footerBtn = Utils.findRequiredView(source, R.id.footer_view, "field 'footerBtn'");
        target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
        int[] ids = {R.id.tvBack, R.id.tvTitle, R.id.biv_left, R.id.tvDelete, R.id.biv_audit, R.id.tvPrint, R.id.tvShare};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'click'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        TransferCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtn = null;
        target.tvDelete = null;
        target.btnView = null;
        target.tvLeft = null;
        target.mRView = null;
        target.tvEdit = null;
        target.tvAudit = null;
        target.footerBtn = null;
        target.viewMiddle = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
