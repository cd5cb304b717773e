/*
 * Connects StaffSignInfoActivity's header view and list to its fields and sends taps on the
 * toolbar's left button to the activity's click method. unbind clears those fields and the
 * listener again, and it may run only once for each binding.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffSignInfoActivity_ViewBinding implements Unbinder {
    public StaffSignInfoActivity target;
    public View view7f0905c2;

    public StaffSignInfoActivity_ViewBinding(final StaffSignInfoActivity staffSignInfoActivity, View view) {
        this.target = staffSignInfoActivity;
        staffSignInfoActivity.headView = Utils.findRequiredView(view, R.id.ll_head, "field 'headView'");
        staffSignInfoActivity.mRView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
        // The toolbar view is kept in view7f0905c2 only so that unbind can detach its listener.
        // DebouncingOnClickListener ignores repeat taps until the first one has been handled.
        View findRequiredView = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignInfoActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSignInfoActivity staffSignInfoActivity = this.target;
        if (staffSignInfoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of touching views whose
        // fields are already null.
        this.target = null;
        staffSignInfoActivity.headView = null;
        staffSignInfoActivity.mRView = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
    }
}
