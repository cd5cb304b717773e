/*
 * Binds the dispatch result screen. Six display fields are looked up and cast onto the activity,
 * and four ids (the two toolbar icons and the two bottom back buttons) get debounced listeners
 * that all call the activity's onClick. The clickable views are held only here, since the activity
 * has no fields for them, and unbind uses these references to detach the listeners. Construction
 * must follow layout inflation, because every lookup is required and throws on a missing id.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class DispatchResultActivity_ViewBinding implements Unbinder {
    public DispatchResultActivity target;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f09063c;
    public View view7f09063e;

    public DispatchResultActivity_ViewBinding(DispatchResultActivity dispatchResultActivity, View view) {
        this.target = dispatchResultActivity;
        // findRequiredViewAsType checks presence and type at once: a missing id or a view of
        // another type throws IllegalStateException with the quoted field description, so a layout
        // change surfaces at bind time rather than as a later null.
        dispatchResultActivity.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        dispatchResultActivity.tvDriverPhone = Utils.findRequiredViewAsType(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        dispatchResultActivity.tvDriverStock = Utils.findRequiredViewAsType(view, R.id.tv_driver_stock, "field 'tvDriverStock'", TextView.class);
        // clTip stays an uncast View, since the activity only toggles its visibility, so any view
        // type under cl_tip is accepted.
        dispatchResultActivity.clTip = Utils.findRequiredView(view, R.id.cl_tip, "field 'clTip'");
        dispatchResultActivity.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        dispatchResultActivity.rcvList = Utils.findRequiredViewAsType(view, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.toolbar_left, "method 'onClick'");
        this.view7f0905c2 = findRequiredView;
        // Each listener captures the activity parameter, so the view keeps the activity reachable
        // until unbind sets the listener to null.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchResultActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'onClick'");
        this.view7f0905c4 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchResultActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_back_left, "method 'onClick'");
        this.view7f09063c = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchResultActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_back_right, "method 'onClick'");
        this.view7f09063e = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchResultActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first so a repeated unbind hits the exception. The six activity fields
        // are then cleared and each listener removed, releasing the activity that every anonymous
        // listener captured.
        DispatchResultActivity dispatchResultActivity = this.target;
        if (dispatchResultActivity != null) {
            this.target = null;
            dispatchResultActivity.tvDriverName = null;
            dispatchResultActivity.tvDriverPhone = null;
            dispatchResultActivity.tvDriverStock = null;
            dispatchResultActivity.clTip = null;
            dispatchResultActivity.tvTips = null;
            dispatchResultActivity.rcvList = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            this.view7f0905c4.setOnClickListener(null);
            this.view7f0905c4 = null;
            this.view7f09063c.setOnClickListener(null);
            this.view7f09063c = null;
            this.view7f09063e.setOnClickListener(null);
            this.view7f09063e = null;
            return;
        }
        // Only a second unbind on the same binder arrives here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
