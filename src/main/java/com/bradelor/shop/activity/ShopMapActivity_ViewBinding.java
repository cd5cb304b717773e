/*
 * Binds ShopMapActivity's map, add button, search panel and day input, and sends clicks on the add
 * button, both toolbar icons, the more toggle and the filter to its onViewClicked. Clickable views
 * are kept in this binding's own fields, so unbind can detach their debouncing listeners after it
 * has nulled the activity's fields.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class ShopMapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second call throw.
     */
    public ShopMapActivity target;
    public View btnView;
    public View backView;
    public View locationView;
    public View moreView;
    public View filterView;

    /**
     * A missing id or a wrong view type throws here at bind time; the description string names the
     * field or method in that error.
     */
    public ShopMapActivity_ViewBinding(ShopMapActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // btn is both a field and a click target, so it is found once, cast to Button for the
        // field and kept uncast here.
        btnView = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(btnView, R.id.btn, "field 'btn'", Button.class);
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // flBtn and llSearch are plain Views with no listener; the activity only changes their
        // visibility.
        target.flBtn = Utils.findRequiredView(source, R.id.flBtn, "field 'flBtn'");
        target.llSearch = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
        target.etDay = Utils.findRequiredViewAsType(source, R.id.etDay, "field 'etDay'", EditText.class);
        // The toolbar and text views from here on get only a listener and have no field on the
        // target.
        backView = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        locationView = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        moreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        filterView = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Target fields are nulled first; listeners are then removed through this binding's own
     * references, which also releases the anonymous classes that captured the activity.
     */
    @Override
    public void unbind() {
        ShopMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.btn = null;
        target.flBtn = null;
        target.llSearch = null;
        target.ivAction = null;
        target.etDay = null;

        btnView.setOnClickListener(null);
        btnView = null;
        backView.setOnClickListener(null);
        backView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
