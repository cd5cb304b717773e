/*
 * Binds StaffBillLogActivity's five view fields and three click handlers to the views under a
 * root. Each click is forwarded through a debouncing listener to the method named for it. unbind
 * clears everything once and throws if it is called again.
 */
package com.bradelor.reconciliation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffBillLogActivity_ViewBinding implements Unbinder {
    public StaffBillLogActivity target;

    /**
     * These three fields are kept only so unbind can remove the listeners of the button, the
     * select-all box and back.
     */
    public View view7f090075;
    public View view7f0900b1;
    public View view7f0905c2;

    public StaffBillLogActivity_ViewBinding(StaffBillLogActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClickBtn'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickBtn();
            }
        });
        // A CheckBox toggles itself before its click listener runs, so when onViewClickedAll reads
        // isChecked, it gets the new state.
        view = Utils.findRequiredView(source, R.id.cbChooseAll, "field 'cbChooseAll' and method 'onViewClickedAll'");
        target.cbChooseAll = Utils.castView(view, R.id.cbChooseAll, "field 'cbChooseAll'", CheckBox.class);
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedAll();
            }
        });
        // The list and the refresh layout are bound by type only; the activity wires their
        // behaviour itself.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // back gets no field, only a listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StaffBillLogActivity target = this.target;
        // A second call throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.btn = null;
        target.cbChooseAll = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        // Detaching the listeners drops their hold on the target activity.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
