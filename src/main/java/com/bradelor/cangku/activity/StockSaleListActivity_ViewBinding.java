/*
 * Connects StockSaleListActivity to its layout. The swipe layout and list are found by id and
 * stored on the activity. The btn, fl_finish and fl_print views get debounced listeners that
 * forward to target.onClick. Those three views are kept so unbind can remove the listeners. unbind
 * clears the activity's fields and throws on a second call.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StockSaleListActivity_ViewBinding implements Unbinder {
    public StockSaleListActivity target;

    public View btnAddClickView;
    public View finishClickView;
    public View printClickView;

    public StockSaleListActivity_ViewBinding(StockSaleListActivity target, View source) {
        this.target = target;

        View view;
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        // One lookup of btn fills the btnAdd field and also becomes a click source. A missing id
        // or wrong type throws at bind time.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btn, "field 'btnAdd'", Button.class);
        btnAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_finish, "method 'onClick'");
        finishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_print, "method 'onClick'");
        printClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockSaleListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.rcvList = null;
        target.btnAdd = null;

        // The anonymous listeners capture the activity, so they are detached before the view
        // references are dropped.
        btnAddClickView.setOnClickListener(null);
        btnAddClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        printClickView.setOnClickListener(null);
        printClickView = null;
    }
}
