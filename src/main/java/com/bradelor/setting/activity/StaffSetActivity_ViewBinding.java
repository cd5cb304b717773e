/*
 * Connects StaffSetActivity to its layout. The constructor looks up nine required views into the
 * activity's fields, casting the Button and FrameLayout ones. It also attaches debounced listeners
 * to seven clickable views, each forwarding to click(View), and the activity tells them apart by
 * view id. Every clickable view is kept in a field here so unbind can detach its listener.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its being null is what marks the bindings as cleared.
     */
    public StaffSetActivity target;
    /**
     * These seven fields exist only so unbind can reach each view with a listener, including the
     * three that have no field in the activity.
     */
    public View flStatusView;
    public View roleView;
    public View normalButtonView;
    public View stopButtonView;
    public View backView;
    public View addView;
    public View reloadView;

    public StaffSetActivity_ViewBinding(StaffSetActivity target, View source) {
        this.target = target;
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // fl_status is both a field and a click target; it is stored as a plain View, so no cast
        // is needed.
        View fl_status = Utils.findRequiredView(source, R.id.fl_status, "field 'flStatus' and method 'click'");
        target.flStatus = fl_status;
        flStatusView = fl_status;
        fl_status.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so it keeps the activity reachable until
                // unbind removes it.
                target.click(p0);
            }
        });

        target.mEtNamePhone = Utils.findRequiredViewAsType(source, R.id.et_name_phone, "field 'mEtNamePhone'", EditText.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);

        View fl_role = Utils.findRequiredView(source, R.id.fl_role, "field 'mRoleView' and method 'click'");
        // castView throws if the view with id fl_role is not a FrameLayout, and the error message
        // names mRoleView.
        target.mRoleView = Utils.castView(fl_role, R.id.fl_role, "field 'mRoleView'", FrameLayout.class);
        roleView = fl_role;
        fl_role.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        View fl_normal = Utils.findRequiredView(source, R.id.btn_normal, "field 'mBtnNormal' and method 'click'");
        // The Button cast fails at bind time, not on first use, if the layout has a different view
        // type under btn_normal.
        target.mBtnNormal = Utils.castView(fl_normal, R.id.btn_normal, "field 'mBtnNormal'", Button.class);
        normalButtonView = fl_normal;
        fl_normal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        View fl_stop = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'click'");
        target.mBtnStop = Utils.castView(fl_stop, R.id.btn_stop, "field 'mBtnStop'", Button.class);
        stopButtonView = fl_stop;
        fl_stop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // toolbar_left, toolbar_right and btn_search get only listeners; the activity has no
        // fields for them.
        View back = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        View toolbar_right = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
        addView = toolbar_right;
        toolbar_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // btn_search leads to reLoad through click, which reads the keyword at tap time.
        View reload = Utils.findRequiredView(source, R.id.btn_search, "method 'click'");
        reloadView = reload;
        reload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSetActivity target = this.target;
        // A second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a call later in this method that fails cannot leave the binder looking
        // active.
        this.target = null;
        // Nulls every view field that the constructor set in the activity.
        target.swipeRefresh = null;
        target.mTvRole = null;
        target.mTvStatus = null;
        target.flStatus = null;
        target.mEtNamePhone = null;
        target.mRView = null;
        target.mRoleView = null;
        target.mBtnNormal = null;
        target.mBtnStop = null;

        // Removing each listener drops the reference to the activity that the listener captured,
        // and the view fields are nulled after it.
        flStatusView.setOnClickListener(null);
        flStatusView = null;

        roleView.setOnClickListener(null);
        roleView = null;

        normalButtonView.setOnClickListener(null);
        normalButtonView = null;

        stopButtonView.setOnClickListener(null);
        stopButtonView = null;

        backView.setOnClickListener(null);
        backView = null;

        addView.setOnClickListener(null);
        addView = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
