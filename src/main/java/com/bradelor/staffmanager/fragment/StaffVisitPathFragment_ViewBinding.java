/*
 * Connects a StaffVisitPathFragment to its inflated layout. The constructor looks up the map view,
 * three colored text views and two toggle icons by id and stores them in the fragment's fields. It
 * then routes clicks on the two icons and on tv_auto to the fragment's onViewClicked. The three
 * clickable views are also kept in this binder's own fields so that unbind can detach their
 * listeners later. unbind nulls every field it set on the fragment and clears target, and a second
 * call finds target null and throws IllegalStateException.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class StaffVisitPathFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value is what marks the bindings
     * as cleared.
     */
    public StaffVisitPathFragment target;
    public View view7f090326;
    public View view7f090327;
    public View view7f090635;

    public StaffVisitPathFragment_ViewBinding(final StaffVisitPathFragment staffVisitPathFragment, View view) {
        this.target = staffVisitPathFragment;
        staffVisitPathFragment.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", MapView.class);
        staffVisitPathFragment.tvGreen = Utils.findRequiredViewAsType(view, R.id.tv_green, "field 'tvGreen'", TextView.class);
        staffVisitPathFragment.tvRed = Utils.findRequiredViewAsType(view, R.id.tv_red, "field 'tvRed'", TextView.class);
        staffVisitPathFragment.tvYellow = Utils.findRequiredViewAsType(view, R.id.tv_yellow, "field 'tvYellow'", TextView.class);
        // findRequiredView throws if the layout has no view with this id, and the description
        // string is what that error names.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_to_miss, "field 'ivToMiss' and method 'onViewClicked'");
        staffVisitPathFragment.ivToMiss = findRequiredView;
        this.view7f090326 = findRequiredView;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled it after the previous one, so a fast double tap calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathFragment.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_to_show, "field 'ivToShow' and method 'onViewClicked'");
        staffVisitPathFragment.ivToShow = findRequiredView2;
        this.view7f090327 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathFragment.onViewClicked(view2);
            }
        });
        // tv_auto only gets a click handler; unlike the two icons, no fragment field receives it.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_auto, "method 'onViewClicked'");
        this.view7f090635 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffVisitPathFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        StaffVisitPathFragment staffVisitPathFragment = this.target;
        if (staffVisitPathFragment != null) {
            this.target = null;
            staffVisitPathFragment.mapView = null;
            staffVisitPathFragment.tvGreen = null;
            staffVisitPathFragment.tvRed = null;
            staffVisitPathFragment.tvYellow = null;
            staffVisitPathFragment.ivToMiss = null;
            staffVisitPathFragment.ivToShow = null;
            // Listeners are detached before the references are dropped so the views no longer hold
            // the fragment through the anonymous listeners.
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
