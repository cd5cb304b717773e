/*
 * Binds ReconciliationQueryActivity to its layout. The constructor fills the activity's time
 * label, list, button container and button fields, and it sends clicks on mBtn and toolbar_left to
 * onViewClicked through debouncing listeners. unbind may run only once; it nulls those fields and
 * detaches both listeners.
 */
package com.bradelor.reconciliation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ReconciliationQueryActivity_ViewBinding implements Unbinder {
    public ReconciliationQueryActivity target;

    public View view7f090075;
    public View view7f0905c2;

    public ReconciliationQueryActivity_ViewBinding(final ReconciliationQueryActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRView'", RecyclerView.class);
        // btnView is kept as a plain View, so no cast is done and a view of any type with this id
        // is accepted.
        target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
        view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbar_left has no field in the activity, so only its listener is set and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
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
        ReconciliationQueryActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mRView = null;
        target.btnView = null;
        target.mBtn = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
