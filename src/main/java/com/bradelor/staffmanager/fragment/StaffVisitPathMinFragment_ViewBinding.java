/*
 * Connects a StaffVisitPathMinFragment to its layout. The constructor fills the fragment's map
 * view, three colored text views, the ivToMiss and ivToShow icons, ivSpeed and tvAuto. It sends
 * clicks on the two icons and on tvAuto to onViewClicked through debouncing listeners. The
 * clickable views are also held in this binder's three view fields so that unbind can detach their
 * listeners. unbind nulls every fragment field it filled, clears target, and throws
 * IllegalStateException when called again. After unbind the fragment's mapView is null, which its
 * lifecycle methods and setUserPath check for.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class StaffVisitPathMinFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null target is the cleared state.
     */
    public StaffVisitPathMinFragment target;
    public View view7f090326;
    public View view7f090327;
    public View view7f090635;

    public StaffVisitPathMinFragment_ViewBinding(final StaffVisitPathMinFragment staffVisitPathMinFragment, View view) {
        this.target = staffVisitPathMinFragment;
        staffVisitPathMinFragment.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", MapView.class);
        staffVisitPathMinFragment.tvGreen = Utils.findRequiredViewAsType(view, R.id.tv_green, "field 'tvGreen'", TextView.class);
        staffVisitPathMinFragment.tvRed = Utils.findRequiredViewAsType(view, R.id.tv_red, "field 'tvRed'", TextView.class);
        staffVisitPathMinFragment.tvYellow = Utils.findRequiredViewAsType(view, R.id.tv_yellow, "field 'tvYellow'", TextView.class);
        // Throws if the id is absent from the layout; the description string names the field and
        // method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_to_miss, "field 'ivToMiss' and method 'onViewClicked'");
        staffVisitPathMinFragment.ivToMiss = findRequiredView;
        this.view7f090326 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathMinFragment.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_to_show, "field 'ivToShow' and method 'onViewClicked'");
        staffVisitPathMinFragment.ivToShow = findRequiredView2;
        this.view7f090327 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathMinFragment.onViewClicked(view2);
            }
        });
        // ivSpeed is bound without a click handler; the fragment's initData hides it, so a layout
        // lacking iv_speed_tip fails here first.
        staffVisitPathMinFragment.ivSpeed = Utils.findRequiredView(view, R.id.iv_speed_tip, "field 'ivSpeed'");
        // tv_auto is both stored as the fragment's tvAuto and given the click handler that starts
        // the path replay.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
        staffVisitPathMinFragment.tvAuto = findRequiredView3;
        this.view7f090635 = findRequiredView3;
        // A click arriving before the main thread re-enables the debouncer after the previous
        // click is dropped.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathMinFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        StaffVisitPathMinFragment staffVisitPathMinFragment = this.target;
        if (staffVisitPathMinFragment != null) {
            this.target = null;
            staffVisitPathMinFragment.mapView = null;
            staffVisitPathMinFragment.tvGreen = null;
            staffVisitPathMinFragment.tvRed = null;
            staffVisitPathMinFragment.tvYellow = null;
            staffVisitPathMinFragment.ivToMiss = null;
            staffVisitPathMinFragment.ivToShow = null;
            staffVisitPathMinFragment.ivSpeed = null;
            staffVisitPathMinFragment.tvAuto = null;
            // Listeners come off before the references are released so the views stop holding the
            // fragment through the anonymous listeners.
            this.view7f090326.setOnClickListener(null);
            this.view7f090326 = null;
            this.view7f090327.setOnClickListener(null);
            this.view7f090327 = null;
            this.view7f090635.setOnClickListener(null);
            this.view7f090635 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
