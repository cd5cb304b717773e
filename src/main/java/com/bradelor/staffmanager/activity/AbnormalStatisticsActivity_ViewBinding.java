/*
 * Connects AbnormalStatisticsActivity to its inflated layout: the constructor looks up the tab
 * strip and pager and fills the activity's fields, then routes clicks on the toolbar back button
 * to onClick. unbind reverses this and may be called only once per binding.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradelor.R;

public class AbnormalStatisticsActivity_ViewBinding implements Unbinder {
    public AbnormalStatisticsActivity target;

    /**
     * Holds the back button so unbind can detach its listener.
     */
    public View view7f0905c2;

    public AbnormalStatisticsActivity_ViewBinding(final AbnormalStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type, so a layout change surfaces here.
        target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view7f0905c2 = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AbnormalStatisticsActivity target = this.target;
        // A second unbind fails fast here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabDate = null;
        target.vp = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
