/*
 * Binds a JobDetailActivity layout: a ViewPager, a RadioGroup, a list of four RadioButtons, and
 * two clickable views whose debounced clicks go to target.onViewClicked. unbind clears those
 * fields, detaches both listeners, and throws if it runs a second time.
 */
package com.bradelor.jobbrief.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
    public JobDetailActivity target;
    /**
     * Kept so unbind can detach the listener from click_first. The next field does the same for
     * click_second.
     */
    public View view7f0905c2;
    public View view7f0905c4;

    public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.click_first, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_second, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every button is looked up as required, so a missing one throws before the list is built.
        // The list therefore always holds four buttons in the order radio_first, radio_second,
        // radio_four, radio_five, which puts radio_four at index 2.
        target.rbList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.radio_first, "field 'rbList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.radio_second, "field 'rbList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.radio_four, "field 'rbList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.radio_five, "field 'rbList'", RadioButton.class));
    }

    @Override
    public void unbind() {
        JobDetailActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.viewPager = null;
        target.radioGroup = null;
        target.rbList = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
