/*
 * Wires the info activity to its layout. The goods list is bound into the activity field, and the
 * finish button forwards its clicks to onViewClicked through a debouncing listener. The button
 * view is kept only so that unbind can remove its listener.
 */
package com.bradelor.carstorage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ReturnCarDepositInfoActivity_ViewBinding implements Unbinder {
    public ReturnCarDepositInfoActivity target;

    public View finishView;

    public ReturnCarDepositInfoActivity_ViewBinding(ReturnCarDepositInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'",
                RecyclerView.class);

        // The finish button has no field, only a click target. findRequiredView throws if the
        // layout lacks it.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnCarDepositInfoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears the activity's reference so the detached list is not reached through it.
        target.rcvGoods = null;

        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
