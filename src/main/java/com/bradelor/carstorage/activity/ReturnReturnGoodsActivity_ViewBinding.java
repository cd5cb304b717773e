/*
 * Wires the return-goods activity to its layout. The checkbox, date label, submit button and list
 * are looked up by id and stored in the activity. Five views (select-all, submit, finish, refresh
 * and the date trigger) send their clicks to onViewClicked through debouncing listeners. Each
 * clickable view is kept in a field so that unbind can remove its listener, and unbind then nulls
 * the activity's bound fields. The layout must be set before this constructor runs, and unbind may
 * be called only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ReturnReturnGoodsActivity_ViewBinding implements Unbinder {
    public ReturnReturnGoodsActivity target;

    public View checkAllView;
    public View submitView;
    public View finishView;
    public View refreshView;
    public View dateView;

    public ReturnReturnGoodsActivity_ViewBinding(ReturnReturnGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The same view becomes both the checkAll field and a click target. Its click is handled
        // by onViewClicked instead of a checked-change listener, so only user taps sync the items.
        target.checkAll = Utils.castView(view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'"),
                R.id.check_all, "field 'checkAll'", CheckBox.class);
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTime only displays the range. Taps are taken by the separate tv_date view bound below.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.btnSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'"),
                R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id: the list comes from rcv_order_list.
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_list, "field 'rcvGoods'",
                RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Refresh has no field and is only a click target that re-runs the query.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The date trigger has no field either. Clicks on it open the start-date picker.
        view = Utils.findRequiredView(source, R.id.tv_date, "method 'onViewClicked'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnReturnGoodsActivity target = this.target;
        // Throws on a second call, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so code that runs later must not touch them.
        target.checkAll = null;
        target.tvTime = null;
        target.btnSubmit = null;
        target.rcvGoods = null;

        // Listeners are removed so that these views no longer hold a reference back to the
        // activity.
        this.checkAllView.setOnClickListener(null);
        this.checkAllView = null;

        this.submitView.setOnClickListener(null);
        this.submitView = null;

        this.finishView.setOnClickListener(null);
        this.finishView = null;

        this.refreshView.setOnClickListener(null);
        this.refreshView = null;

        this.dateView.setOnClickListener(null);
        this.dateView = null;
    }
}
