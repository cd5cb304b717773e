package com.bradelor.transfer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds TransferDetailActivity's views and routes taps to click().
 */
public class TransferDetailActivity_ViewBinding implements Unbinder {
    public TransferDetailActivity target;
    public View[] clickViews;

    public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
        this.target = target;
        target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.mBtn, "field 'mBtn'", TextView.class);
        target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        int[] ids = {R.id.toolbar_left, R.id.toolbar_right, R.id.mBtn, R.id.tvLeft, R.id.toolbar_right2};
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
        TransferDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRView = null;
        target.mBtn = null;
        target.btnView = null;
        target.tvLeft = null;
        target.viewMiddle = null;
        target.tvDelete = null;
        target.tvEdit = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
