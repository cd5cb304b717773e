/*
 * Connects PdOrderDialog to its view. It looks up seven views into the target's fields, and gives
 * four of them (delivery, only, db and dismiss) debouncing listeners that forward to
 * onViewClicked. Those four views are kept in their own fields so unbind can detach them. unbind
 * nulls the target's seven fields and removes the four listeners. A second call throws
 * IllegalStateException.
 */
package com.bradelor.deliveryorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PdOrderDialog_ViewBinding implements Unbinder {
    public PdOrderDialog target;

    public View view7f0906d7;
    public View view7f09080a;
    public View view7f0906ce;
    public View view7f090668;

    public PdOrderDialog_ViewBinding(final PdOrderDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and castView checks that the
        // view is a TextView. A missing id throws.
        view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onViewClicked'");
        target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        view7f0906d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone and car-info views take no clicks, so they are only assigned to the target.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_only, "field 'tvOnly' and method 'onViewClicked'");
        target.tvOnly = Utils.castView(view, R.id.tv_only, "field 'tvOnly'", TextView.class);
        view7f09080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_db, "field 'tvDb' and method 'onViewClicked'");
        target.tvDb = Utils.castView(view, R.id.tv_db, "field 'tvDb'", TextView.class);
        view7f0906ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
        // tv_dismiss has no field on the target, so this binding alone holds it for unbind.
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onViewClicked'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PdOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails at the check above rather than
        // touching views that are already nulled.
        this.target = null;

        target.tvDelivery = null;
        target.tvPhone = null;
        target.tvCarInfo = null;
        target.tvOnly = null;
        target.tvDb = null;
        target.line = null;
        target.mRootView = null;

        // Removing the listeners drops each view's reference back to the dialog through
        // onViewClicked.
        view7f0906d7.setOnClickListener(null);
        view7f0906d7 = null;
        view7f09080a.setOnClickListener(null);
        view7f09080a = null;
        view7f0906ce.setOnClickListener(null);
        view7f0906ce = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
    }
}
