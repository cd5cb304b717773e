/*
 * Connects the return-detail screen to its layout. It finds the staff-name and phone text views,
 * the list and the swipe container, and stores them in the activity's fields. The back button is
 * pointed at the activity's onClick through a debouncing listener. unbind nulls those fields,
 * removes the listener and drops the target. A second call throws.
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

public class StaffReturnStatisticsDetaiActivity_ViewBinding implements Unbinder {
    public StaffReturnStatisticsDetaiActivity target;

    /**
     * Holds the back-button view so unbind can detach the listener attached in the constructor.
     */
    public View view2131297730;

    public StaffReturnStatisticsDetaiActivity_ViewBinding(final StaffReturnStatisticsDetaiActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if its id is missing from the layout or the view is of a
        // different type.
        target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StaffReturnStatisticsDetaiActivity target = this.target;
        // target is set to null on the first unbind, so a later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStaffName = null;
        target.tvPhone = null;
        target.rcvList = null;
        target.swipe = null;


        // Removing the listener stops a late click from calling onClick on an activity whose
        // bindings are cleared.
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
