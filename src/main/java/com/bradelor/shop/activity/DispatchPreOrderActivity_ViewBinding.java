/*
 * Binds the dispatch pre-order screen's views to the activity's fields and routes every clickable
 * one to the activity's single onClick(View), which must tell them apart by id. The constructor
 * looks up each id in the root view and casts it into the matching activity field. For clickable
 * ids it also keeps the view in one of this binder's own fields, so unbind can later detach the
 * listener. Construction must run after the layout exists, since every lookup is required and
 * throws on a missing id. unbind reverses the binding once and refuses a second call.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DispatchPreOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value is how unbind detects that
     * it has already run.
     */
    public DispatchPreOrderActivity target;
    /**
     * These thirteen fields hold exactly the views that received a click listener. Four of them
     * (the two toolbar icons, tv_all and iv_scan) have no field on the activity, so this binder is
     * their only holder and the only place their listeners can be cleared.
     */
    public View view7f09082a;
    public View view7f090930;
    public View view7f0907a6;
    public View view7f0900b0;
    public View view7f0906fe;
    public View view7f0906d7;
    public View view7f090674;
    public View view7f0905fb;
    public View view7f0908ad;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f090693;
    public View view7f0902fb;

    public DispatchPreOrderActivity_ViewBinding(DispatchPreOrderActivity dispatchPreOrderActivity, View view) {
        this.target = dispatchPreOrderActivity;
        // findRequiredView throws an IllegalStateException carrying the quoted description when
        // the id is absent from the layout, so a layout missing any of these ids fails
        // construction instead of leaving a null field; castView then also requires tv_out_stock
        // to be a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_out_stock, "field 'tvOutStock' and method 'onClick'");
        dispatchPreOrderActivity.tvOutStock = Utils.castView(findRequiredView, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
        this.view7f09082a = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before a re-enable
        // step, posted after the previous click, has run, then forwards to onClick. The anonymous
        // class captures the activity parameter, so this view keeps the activity reachable until
        // unbind removes the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_staff, "field 'tvStaff' and method 'onClick'");
        dispatchPreOrderActivity.tvStaff = Utils.castView(findRequiredView2, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        this.view7f090930 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_line, "field 'tvLine' and method 'onClick'");
        dispatchPreOrderActivity.tvLine = Utils.castView(findRequiredView3, R.id.tv_line, "field 'tvLine'", TextView.class);
        this.view7f0907a6 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        // cbChoose is a CheckBox but shares the same onClick as the text views; castView fails
        // here if cb_choose in the layout is any other type.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cb_choose, "field 'cbChoose' and method 'onClick'");
        dispatchPreOrderActivity.cbChoose = Utils.castView(findRequiredView4, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        this.view7f0900b0 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        // The list, the refresh layout, driver phone, driver stock and llCarUser are bound without
        // listeners, so no binder field is kept for them and unbind only nulls them on the
        // activity.
        dispatchPreOrderActivity.rcvOrderList = Utils.findRequiredViewAsType(view, R.id.rcv_order_list, "field 'rcvOrderList'", RecyclerView.class);
        dispatchPreOrderActivity.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_driver_name, "field 'tvDriverName' and method 'onClick'");
        dispatchPreOrderActivity.tvDriverName = Utils.castView(findRequiredView5, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        this.view7f0906fe = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        dispatchPreOrderActivity.tvDriverPhone = Utils.findRequiredViewAsType(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        dispatchPreOrderActivity.tvDriverStock = Utils.findRequiredViewAsType(view, R.id.tv_driver_stock, "field 'tvDriverStock'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_delivery, "field 'tvDelivery' and method 'onClick'");
        dispatchPreOrderActivity.tvDelivery = Utils.castView(findRequiredView6, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        this.view7f0906d7 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        // llCarUser is kept as a plain View with no cast, so any view type under ll_car_user is
        // accepted.
        dispatchPreOrderActivity.llCarUser = Utils.findRequiredView(view, R.id.ll_car_user, "field 'llCarUser'");
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_car_user, "field 'tvCarUser' and method 'onClick'");
        dispatchPreOrderActivity.tvCarUser = Utils.castView(findRequiredView7, R.id.tv_car_user, "field 'tvCarUser'", TextView.class);
        this.view7f090674 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_delivery_right, "field 'tvDeliveryRight' and method 'onClick'");
        dispatchPreOrderActivity.tvDeliveryRight = Utils.castView(findRequiredView8, R.id.tv_delivery_right, "field 'tvDeliveryRight'", TextView.class);
        this.view7f0905fb = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        dispatchPreOrderActivity.tvRightTxt = Utils.castView(findRequiredView9, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
        this.view7f0908ad = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        // From here on the ids are bound for clicks only: the activity gets no field, and the
        // description names just the handler, so a failure message points to onClick rather than
        // to a field.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.iv_toolbar_left, "method 'onClick'");
        this.view7f0905c2 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.iv_toolbar_right, "method 'onClick'");
        this.view7f0905c4 = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView13 = Utils.findRequiredView(view, R.id.tv_all, "method 'onClick'");
        this.view7f090693 = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
        View findRequiredView14 = Utils.findRequiredView(view, R.id.iv_scan, "method 'onClick'");
        this.view7f0902fb = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dispatchPreOrderActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears in a fixed order. target goes first, so a second call fails at the null check.
        // The fourteen activity fields follow, then each stored view's listener and reference.
        // Removing the listeners matters because each one holds the activity, which would
        // otherwise stay reachable from the views after teardown.
        DispatchPreOrderActivity dispatchPreOrderActivity = this.target;
        if (dispatchPreOrderActivity != null) {
            this.target = null;
            dispatchPreOrderActivity.tvOutStock = null;
            dispatchPreOrderActivity.tvStaff = null;
            dispatchPreOrderActivity.tvLine = null;
            dispatchPreOrderActivity.cbChoose = null;
            dispatchPreOrderActivity.rcvOrderList = null;
            dispatchPreOrderActivity.swipe = null;
            dispatchPreOrderActivity.tvDriverName = null;
            dispatchPreOrderActivity.tvDriverPhone = null;
            dispatchPreOrderActivity.tvDriverStock = null;
            dispatchPreOrderActivity.tvDelivery = null;
            dispatchPreOrderActivity.llCarUser = null;
            dispatchPreOrderActivity.tvCarUser = null;
            dispatchPreOrderActivity.tvDeliveryRight = null;
            dispatchPreOrderActivity.tvRightTxt = null;
            // The stored views are used without null checks, which holds because the constructor
            // either sets all thirteen or throws before this binder exists.
            this.view7f09082a.setOnClickListener(null);
            this.view7f09082a = null;
            this.view7f090930.setOnClickListener(null);
            this.view7f090930 = null;
            this.view7f0907a6.setOnClickListener(null);
            this.view7f0907a6 = null;
            this.view7f0900b0.setOnClickListener(null);
            this.view7f0900b0 = null;
            this.view7f0906fe.setOnClickListener(null);
            this.view7f0906fe = null;
            this.view7f0906d7.setOnClickListener(null);
            this.view7f0906d7 = null;
            this.view7f090674.setOnClickListener(null);
            this.view7f090674 = null;
            this.view7f0905fb.setOnClickListener(null);
            this.view7f0905fb = null;
            this.view7f0908ad.setOnClickListener(null);
            this.view7f0908ad = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            this.view7f0905c4.setOnClickListener(null);
            this.view7f0905c4 = null;
            this.view7f090693.setOnClickListener(null);
            this.view7f090693 = null;
            this.view7f0902fb.setOnClickListener(null);
            this.view7f0902fb = null;
            return;
        }
        // Reached only when target is already null, that is on a repeated unbind, so a double
        // teardown fails loudly instead of passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
