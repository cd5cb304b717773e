/*
 * Wires the add-stock-sale screen's views into an AddStockSaleActivity instance, routes their taps
 * back to it, and later undoes that wiring. The constructor looks up each view in the given root
 * and stores typed references on the activity's fields. It also attaches a debounced click
 * listener to each clickable view, and every listener forwards to the activity's single onClick
 * handler, which must tell the views apart by id. Each clickable view is also kept in one of this
 * binder's own fields so unbind can detach its listener. unbind runs once, after the constructor,
 * when the views are no longer needed.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class AddStockSaleActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public AddStockSaleActivity target;
    /**
     * Clicked views are held in these fields only so unbind can remove their listeners.
     */
    public View view7f0908fb;
    public View view7f090948;
    public View view7f090931;
    public View view7f0906fe;
    public View view7f090605;
    public View view7f090956;
    public View view7f0905c2;

    /**
     * The view argument is the root searched for every id; if a lookup fails, construction stops
     * there.
     */
    public AddStockSaleActivity_ViewBinding(AddStockSaleActivity addStockSaleActivity, View view) {
        this.target = addStockSaleActivity;
        // The description string names the field and method that depend on this id, and
        // ButterKnife reports it when the view cannot be found.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
        addStockSaleActivity.tvShopName = Utils.castView(findRequiredView, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        this.view7f0908fb = findRequiredView;
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled;
        // all seven listeners forward to the same onClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_stock_name, "field 'tvStockName' and method 'onClick'");
        addStockSaleActivity.tvStockName = Utils.castView(findRequiredView2, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        this.view7f090948 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_staff_name, "field 'tvStaffName' and method 'onClick'");
        addStockSaleActivity.tvStaffName = Utils.castView(findRequiredView3, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
        this.view7f090931 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_driver_name, "field 'tvDriverName' and method 'onClick'");
        addStockSaleActivity.tvDriverName = Utils.castView(findRequiredView4, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        this.view7f0906fe = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onClick'");
        addStockSaleActivity.tvAddGoods = Utils.castView(findRequiredView5, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        this.view7f090605 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        addStockSaleActivity.tvSubmit = Utils.castView(findRequiredView6, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view7f090956 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
        // The list, staff row and driver row are only stored, with no click handling; the two rows
        // stay as plain View, with no cast.
        addStockSaleActivity.rcvList = Utils.findRequiredViewAsType(view, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        addStockSaleActivity.llStaff = Utils.findRequiredView(view, R.id.ll_staff, "field 'llStaff'");
        addStockSaleActivity.llDriver = Utils.findRequiredView(view, R.id.ll_driver, "field 'llDriver'");
        // The back button is bound for clicks only, so the activity has no field for it and unbind
        // clears just this binder's reference.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_back, "method 'onClick'");
        this.view7f0905c2 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addStockSaleActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AddStockSaleActivity addStockSaleActivity = this.target;
        if (addStockSaleActivity != null) {
            // Clearing target first means a repeated unbind falls through to the exception instead
            // of clearing again.
            this.target = null;
            addStockSaleActivity.tvShopName = null;
            addStockSaleActivity.tvStockName = null;
            addStockSaleActivity.tvStaffName = null;
            addStockSaleActivity.tvDriverName = null;
            addStockSaleActivity.tvAddGoods = null;
            addStockSaleActivity.tvSubmit = null;
            addStockSaleActivity.rcvList = null;
            addStockSaleActivity.llStaff = null;
            addStockSaleActivity.llDriver = null;
            // Each listener is removed before its reference is dropped, so the views stop calling
            // into the activity after unbind.
            this.view7f0908fb.setOnClickListener(null);
            this.view7f0908fb = null;
            this.view7f090948.setOnClickListener(null);
            this.view7f090948 = null;
            this.view7f090931.setOnClickListener(null);
            this.view7f090931 = null;
            this.view7f0906fe.setOnClickListener(null);
            this.view7f0906fe = null;
            this.view7f090605.setOnClickListener(null);
            this.view7f090605 = null;
            this.view7f090956.setOnClickListener(null);
            this.view7f090956 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        // Reached only when target is already null, which is on any call after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
