/*
 * Connects StaffSignShareActivity's list, header panel, title text and share button to its fields.
 * Taps on the share button and on the toolbar's left button both go to the activity's click
 * method, which switches on the view id. unbind clears the fields and both listeners, and a second
 * call throws.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffSignShareActivity_ViewBinding implements Unbinder {
    public StaffSignShareActivity target;
    public View view7f090075;
    public View view7f0905c2;

    public StaffSignShareActivity_ViewBinding(final StaffSignShareActivity staffSignShareActivity, View view) {
        this.target = staffSignShareActivity;
        staffSignShareActivity.rcvContent = Utils.findRequiredViewAsType(view, R.id.rcv, "field 'rcvContent'", RecyclerView.class);
        staffSignShareActivity.llInfo = Utils.findRequiredViewAsType(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        staffSignShareActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // A single lookup serves both the btn field and its click handler. castView checks that
        // the view is a Button, and the same view is stored in view7f090075 so unbind can detach
        // it.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn, "field 'btn' and method 'click'");
        staffSignShareActivity.btn = Utils.castView(findRequiredView, R.id.btn, "field 'btn'", Button.class);
        this.view7f090075 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignShareActivity.click(view2);
            }
        });
        // toolbar_left gets only a click handler and no field, so only view7f0905c2 keeps a
        // reference to it.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignShareActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSignShareActivity staffSignShareActivity = this.target;
        if (staffSignShareActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the views means a repeated unbind fails at the check above rather
        // than partway through.
        this.target = null;
        staffSignShareActivity.rcvContent = null;
        staffSignShareActivity.llInfo = null;
        staffSignShareActivity.tvName = null;
        staffSignShareActivity.btn = null;
        this.view7f090075.setOnClickListener(null);
        this.view7f090075 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
    }
}
