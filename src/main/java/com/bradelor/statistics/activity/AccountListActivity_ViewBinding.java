/*
 * Connects an AccountListActivity to its layout. The constructor fills the nine view fields from
 * source and sends clicks on tv_account, tv_time, tv_search and img_back to the activity's
 * onViewClicked, which tells them apart by id. The four clicked views are kept in their own fields
 * so that unbind can detach their listeners. unbind may run only once; besides removing the
 * listeners, it clears every view field it set on the activity.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AccountListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null marks the bindings as already
     * cleared.
     */
    public AccountListActivity target;

    public View view7f0905e8;

    public View view7f09097b;

    public View view7f0908da;

    public View view7f0905c2;

    public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found untyped first and then cast, and
        // the untyped reference is kept for clearing its listener.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view7f0905e8 = view;
        // Each listener captures the final target parameter rather than the field. It therefore
        // keeps calling the activity after this.target is nulled, until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f09097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvAuditMoney = Utils.findRequiredViewAsType(source, R.id.tv_audit_money, "field 'tvAuditMoney'", TextView.class);
        target.tvUnAuditMoney = Utils.findRequiredViewAsType(source, R.id.tv_un_audit_money, "field 'tvUnAuditMoney'", TextView.class);
        target.tvQiChu = Utils.findRequiredViewAsType(source, R.id.tv_qi_chu, "field 'tvQiChu'", TextView.class);
        target.tvQimo = Utils.findRequiredViewAsType(source, R.id.tv_qimo, "field 'tvQimo'", TextView.class);

        // img_back has no field on the activity. Its click only reaches onViewClicked, which
        // finishes the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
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
        AccountListActivity target = this.target;
        // A second unbind fails here, before it could dereference listener fields that the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvTime = null;
        target.tvSearch = null;
        target.recyclerView = null;

        target.swipeRefresh = null;
        target.tvAuditMoney = null;
        target.tvUnAuditMoney = null;
        target.tvQiChu = null;
        target.tvQimo = null;

        // Each stored view gets a null listener before its reference is dropped, so none of them
        // goes on holding or calling into the activity.
        view7f0905e8.setOnClickListener(null);
        view7f0905e8 = null;
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
