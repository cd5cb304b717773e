/*
 * Connects PreSaleSumActivity to its layout. It looks up the two tab TextViews and the ViewPager
 * in the source view and stores them in the activity's fields. Clicks on both tabs and on the back
 * view go to the activity's click method through debouncing listeners. The clickable views are
 * kept in fields so unbind can later detach their listeners. Utils.findRequiredView fails when an
 * id is absent, so the layout must contain every id bound here.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreSaleSumActivity_ViewBinding implements Unbinder {
    public PreSaleSumActivity target;

    /**
     * Clickable views are held here only so unbind can clear their listeners.
     */
    public View view7f090690;
    public View view7f090688;
    public View view7f0905c2;

    public PreSaleSumActivity_ViewBinding(final PreSaleSumActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method and is used in the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_check_wait, "field 'mTvCheckWait' and method 'click'");
        target.mTvCheckWait = Utils.castView(view, R.id.tv_check_wait, "field 'mTvCheckWait'", TextView.class);
        view7f090690 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so click does not run twice for one
        // quick double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checked, "field 'mTvChecked' and method 'click'");
        target.mTvChecked = Utils.castView(view, R.id.tv_checked, "field 'mTvChecked'", TextView.class);
        view7f090688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The pager is only stored; it gets no listener here because initListener adds its page
        // callback.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreSaleSumActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCheckWait = null;
        target.mTvChecked = null;
        target.mViewPager = null;

        // Detaching each listener drops its reference to the activity, so the views no longer hold
        // it after unbind.
        view7f090690.setOnClickListener(null);
        view7f090690 = null;
        view7f090688.setOnClickListener(null);
        view7f090688 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
