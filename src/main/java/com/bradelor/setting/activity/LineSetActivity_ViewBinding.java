/*
 * Binds LineSetActivity's refresh layout, header checkbox and list, and routes clicks on the
 * checkbox, back, allot-staff and add-line views through debouncing listeners to the activity's
 * click method. Clickable views are kept in fields so unbind can detach them; unbind clears the
 * activity's fields and throws if called twice.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class LineSetActivity_ViewBinding implements Unbinder {
    public LineSetActivity target;

    public LineSetActivity_ViewBinding(final LineSetActivity target, View source) {
        this.target = target;

        View view;
        // Not clickable, so it is only looked up and cast; a missing id throws with this text.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'click'");
        target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        // Kept so unbind can remove its listener.
        checkboxView = view;
        // Quick repeat taps on the box are dropped before click copies its state to the rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_allot_staff, "method 'click'");
        // The allot-staff button, kept under this field name.
        buildLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_line, "method 'click'");
        addLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LineSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mCheckBox = null;
        target.mRView = null;

        // Removing listeners lets the views drop the anonymous listeners that reference the
        // activity.
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        buildLineView.setOnClickListener(null);
        buildLineView = null;
        addLineView.setOnClickListener(null);
        addLineView = null;
    }

    public View checkboxView;
    public View closeView;
    public View buildLineView;
    public View addLineView;
}
