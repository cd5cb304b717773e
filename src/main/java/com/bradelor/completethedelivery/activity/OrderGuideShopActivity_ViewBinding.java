/*
 * Binds OrderGuideShopActivity's six view fields by id and forwards clicks on btn, tv_present and
 * iv_left to its onClick; unbind reverses both. btn and tv_present serve as a field and as a click
 * source, so each is looked up once, cast to its type, stored and given a listener. unbind nulls
 * the target first, so a second call throws IllegalStateException.
 */
package com.bradelor.completethedelivery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OrderGuideShopActivity_ViewBinding implements Unbinder {
    public OrderGuideShopActivity target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    public View view7f090075;
    public View view7f090860;
    public View view7f0905c2;

    /**
     * Utils.findRequiredView throws when an id is missing from source, so a layout lacking any of
     * these ids fails at binding time.
     */
    public OrderGuideShopActivity_ViewBinding(final OrderGuideShopActivity target, View source) {
        this.target = target;

        View view;
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        // castView throws if the view found under btn is not a Button.
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        // tv_present gets the same single lookup, cast and listener treatment as btn.
        view = Utils.findRequiredView(source, R.id.tv_present, "field 'tvPresent' and method 'onClick'");
        target.tvPresent = Utils.castView(view, R.id.tv_present, "field 'tvPresent'", TextView.class);
        view7f090860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbChose = Utils.findRequiredViewAsType(source, R.id.cb_chose, "field 'cbChose'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the target usable for clearing after the field is nulled.
        OrderGuideShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.btn = null;
        target.tvOrderType = null;
        target.tvPresent = null;
        target.cbChose = null;
        target.recyclerView = null;

        // The anonymous listeners capture target, so detaching them drops the views' references to
        // the activity.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090860.setOnClickListener(null);
        view7f090860 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
