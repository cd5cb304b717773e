/*
 * Connects the return-statistics screen to its layout. It finds the tab strip and the pager and
 * stores them in the activity's fields, then points the back button at the activity's onClick
 * through a debouncing listener. unbind clears these references and the listener, and it may run
 * only once per binding.
 */
package com.bradelor.statistics.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.google.android.material.tabs.TabLayout;

public class StaffReturnStatisticsActivity_ViewBinding implements Unbinder {
    public StaffReturnStatisticsActivity target;

    /**
     * Keeps the back-button view so unbind can remove the click listener it set.
     */
    public View view2131297730;

    public StaffReturnStatisticsActivity_ViewBinding(final StaffReturnStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type.
        target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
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
        StaffReturnStatisticsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabDate = null;
        target.vp = null;


        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
