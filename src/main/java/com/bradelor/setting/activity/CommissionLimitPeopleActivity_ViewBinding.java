/*
 * Binds CommissionLimitPeopleActivity's five view fields from its layout and routes clicks on btn,
 * btnBack and tvSearch to its OnClick. The three clickable views are kept so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionLimitPeopleActivity_ViewBinding implements Unbinder {
    public CommissionLimitPeopleActivity target;

    /**
     * One field per clickable view; btnBack and tvSearch have no activity field and are reachable
     * only through these.
     */
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0908da;

    public CommissionLimitPeopleActivity_ViewBinding(CommissionLimitPeopleActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so the layout must contain all of these ids or construction
        // fails.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // btnView is bound as a plain View with no cast, since the activity only changes its
        // visibility.
        target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
        // btnBack and tvSearch are bound for their clicks alone.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'OnClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'OnClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommissionLimitPeopleActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear listeners that have already
        // been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.btn = null;
        target.btnView = null;

        // Each listener is detached before its reference is dropped.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
