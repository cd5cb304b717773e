/*
 * Connects ShopPhotoListActivity to its layout. It fills the pager field and the three radio
 * button fields, and sends clicks on the back and filter views to the activity's onClick through
 * debounced listeners. The two clicked views are kept so unbind can detach their listeners. unbind
 * clears every field set here and throws if run a second time.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class ShopPhotoListActivity_ViewBinding implements Unbinder {
    public ShopPhotoListActivity target;

    public View view7f0905c2;
    public View view7f0905c4;

    public ShopPhotoListActivity_ViewBinding(final ShopPhotoListActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw when the layout lacks the id, so all four fields are non-null once
        // binding succeeds.
        target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
        target.rbSale = Utils.findRequiredViewAsType(source, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
        target.rbVisit = Utils.findRequiredViewAsType(source, R.id.rb_visit, "field 'rbVisit'", RadioButton.class);
        target.rbCreate = Utils.findRequiredViewAsType(source, R.id.rb_create, "field 'rbCreate'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both views share one handler; onClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.screen, "method 'onClick'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopPhotoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTask = null;
        target.rbSale = null;
        target.rbVisit = null;
        target.rbCreate = null;

        // Listeners are removed before the references, so a later click cannot reach the finished
        // activity.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
