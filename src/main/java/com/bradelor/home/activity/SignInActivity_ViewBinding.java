/*
 * Wires SignInActivity to its layout. It looks up each required view, casts it to the field's type
 * and stores it on the activity. Every clickable view is routed to onViewClicked through a
 * debouncing listener, and unbind later reverses all of it.
 */
package com.bradelor.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public SignInActivity target;

    /**
     * The clicked views are kept here only so that unbind can detach their listeners.
     */
    public View view7f0902ee;
    public View view7f090739;
    public View view7f0902b9;
    public View view7f0905c2;

    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The photo view is both a field and a click source, so it is found once, cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        view7f0902ee = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_location, "field 'mTvGoLocation' and method 'onViewClicked'");
        target.mTvGoLocation = Utils.castView(view, R.id.tv_go_location, "field 'mTvGoLocation'", TextView.class);
        view7f090739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvState = Utils.findRequiredViewAsType(source,R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvStateMiddle = Utils.findRequiredViewAsType(source,R.id.tv_state_middle, "field 'mTvStateMiddle'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clock_in, "field 'mIvClockIn' and method 'onViewClicked'");
        target.mIvClockIn = Utils.castView(view,R.id.iv_clock_in, "field 'mIvClockIn'", ImageView.class);
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbar_left only gets a click route; it has no field on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets listeners that outlive the screen detect the unbind, as the
        // line null check in location() does.
        target.tvTime = null;
        target.tvDate = null;
        target.ivPhoto = null;
        target.tvAddress = null;
        target.line = null;
        target.tvLocation = null;
        target.mTvGoLocation = null;
        target.mIvState = null;
        target.mTvStateMiddle = null;
        target.tvRule = null;
        target.mIvClockIn = null;

        // Detaching the listeners stops clicks from reaching an activity that has been unbound.
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
        view7f090739.setOnClickListener(null);
        view7f090739 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;

    }
}
