/*
 * Binds CheckFeesListActivity's nine view fields to the layout under source, and sends clicks on
 * five views (department, status, time, back and refresh) to target.onViewClicked through
 * debounced listeners. Each lookup is a required one, so a missing id or a view of the wrong class
 * fails in the constructor with the quoted description. References to the five clickable views are
 * kept so unbind can remove their listeners. unbind then nulls the activity's fields and its own
 * references, and a second unbind throws.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CheckFeesListActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this first; a null value afterwards marks the binding as released.
     */
    public CheckFeesListActivity target;

    /**
     * These clickable views are held only so unbind can detach their listeners; tv_depart,
     * tv_status and tv_time also become activity fields.
     */
    public View viewTvDepart;
    public View viewTvStatus;
    public View viewTvTime;
    /**
     * iv_finish and tv_refresh are click-only: the activity gets no field for them.
     */
    public View viewBack;
    public View viewRefresh;

    public CheckFeesListActivity_ViewBinding(CheckFeesListActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and type check are split into findRequiredView then castView because the same
        // view serves both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'onViewClicked'");
        target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        viewTvDepart = view;
        // Debounced: further clicks are ignored until the main loop re-enables clicking, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvAuditMoney = Utils.findRequiredViewAsType(source, R.id.tv_audit_money, "field 'tvAuditMoney'", TextView.class);
        target.tvUnAuditMoney = Utils.findRequiredViewAsType(source, R.id.tv_un_audit_money, "field 'tvUnAuditMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckFeesListActivity target = this.target;
        // A second call reaches this check with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepart = null;
        target.tvStatus = null;
        target.etUser = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.tvTotalMoney = null;
        target.tvAuditMoney = null;
        target.tvUnAuditMoney = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // callbacks into the released activity.
        viewTvDepart.setOnClickListener(null);
        viewTvDepart = null;
        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
