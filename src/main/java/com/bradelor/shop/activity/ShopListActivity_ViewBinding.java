/*
 * Binds a shop-list screen's views onto ShopListActivity and routes the clicks of several of them
 * to its single onViewClicked method. The constructor looks up each view by id in the given root
 * and writes the typed views into the activity's fields. It attaches a debouncing click listener
 * wherever a click is needed and keeps its own reference to each clickable view. unbind later uses
 * those references to detach the listeners after nulling the activity's fields.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null also makes any second unbind
     * fail.
     */
    public ShopListActivity target;
    /**
     * Each of these holds a view that has a click listener, kept so unbind can detach it after the
     * target's own fields have been cleared.
     */
    public View sortName;
    public View sort;
    public View ivSort;
    public View ivLeftAction;
    public View llClose;
    public View reset;
    public View enable;
    public View backView;
    public View sortDef;
    public View locationView;
    public View extraActionView;
    public View disable;

    /**
     * Each findRequired call throws if the id is missing from source, and each castView or AsType
     * call throws if the view has another type, so a layout mismatch fails here at bind time
     * rather than as a later null dereference.
     */
    public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shopNum, "field 'tvShopNum'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the typed field, and also kept in the binding's own field for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_sortName, "field 'tvSortName' and method 'onViewClicked'");
        target.tvSortName = Utils.castView(view, R.id.tv_sortName, "field 'tvSortName'", TextView.class);
        sortName = view;
        // DebouncingOnClickListener drops a click that follows another too quickly; every listener
        // in this class forwards to the same onViewClicked, which has to tell views apart by their
        // ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        sort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        ivSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left_action, "field 'ivLeftAction' and method 'onViewClicked'");
        target.ivLeftAction = Utils.castView(view, R.id.iv_left_action, "field 'ivLeftAction'", ImageView.class);
        ivLeftAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rcvShopList = Utils.findRequiredViewAsType(source, R.id.rcvShopList, "field 'rcvShopList'", RecyclerView.class);
        target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", CardView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // fl_add is bound as a plain View with no listener; the view with id btn_add gets the
        // click listener further down.
        target.btnAdd = Utils.findRequiredView(source, R.id.fl_add, "field 'btnAdd'");
        view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'onViewClicked'");
        // llClose is kept uncast as a View, both on the target and in the binding.
        target.llClose = view;
        llClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
        // From here on, views get no target field, only a listener, so the binding's own field is
        // the only reference kept to each of them.
        reset = Utils.findRequiredView(source, R.id.btn_left_action1, "method 'onViewClicked'");
        reset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        enable = Utils.findRequiredView(source, R.id.btn_left_action, "method 'onViewClicked'");
        enable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        backView = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        sortDef = Utils.findRequiredView(source, R.id.btn_right_action, "method 'onViewClicked'");
        sortDef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        locationView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        extraActionView = Utils.findRequiredView(source, R.id.btn_right_action2, "method 'onViewClicked'");
        extraActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        disable = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
        disable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the target's fields first, then detaches each listener through the binding's own view
     * references, because the target's fields are already null by then.
     */
    @Override
    public void unbind() {
        ShopListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated call stop at the guard above.
        this.target = null;

        target.etSearch = null;
        target.tvLine = null;
        target.tvShopNum = null;
        target.tvSortName = null;
        target.tvSort = null;
        target.ivSort = null;
        target.ivLeftAction = null;
        target.rcvShopList = null;
        target.cvSearch = null;
        target.swipeRefreshLayout = null;
        target.btnAdd = null;
        target.llClose = null;
        target.tvClose = null;

        // Removing a listener drops the anonymous class that captured the target, so the detached
        // view no longer keeps the activity reachable.
        sortName.setOnClickListener(null);
        sortName = null;
        sort.setOnClickListener(null);
        sort = null;
        ivSort.setOnClickListener(null);
        ivSort = null;
        ivLeftAction.setOnClickListener(null);
        ivLeftAction = null;
        llClose.setOnClickListener(null);
        llClose = null;
        reset.setOnClickListener(null);
        reset = null;
        enable.setOnClickListener(null);
        enable = null;
        backView.setOnClickListener(null);
        backView = null;
        sortDef.setOnClickListener(null);
        sortDef = null;
        locationView.setOnClickListener(null);
        locationView = null;
        extraActionView.setOnClickListener(null);
        extraActionView = null;
        disable.setOnClickListener(null);
        disable = null;
    }
}
