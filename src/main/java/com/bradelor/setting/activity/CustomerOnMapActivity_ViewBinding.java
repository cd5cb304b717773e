/*
 * Binds CustomerOnMapActivity's map view from its layout and routes clicks on btnBack to its click
 * method. unbind clears the map field and removes the back button's listener, and can run only
 * once.
 */
package com.bradelor.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class CustomerOnMapActivity_ViewBinding implements Unbinder {
    public CustomerOnMapActivity target;

    public View view7f0905c2;

    public CustomerOnMapActivity_ViewBinding(CustomerOnMapActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup, so a layout without bmapView fails here.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'click'");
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
        CustomerOnMapActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, location callbacks in the activity see a null mapView and ignore further
        // fixes.
        target.mapView = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
