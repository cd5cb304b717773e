/*
 * Connects an OtherDepotInOutActivity to views found under a given source view. The constructor
 * fills the activity's recycler, refresh-layout and button fields. It also keeps the three
 * clickable views in this object so unbind can detach their listeners later. A binding is used
 * once: the constructor runs first, and a second unbind throws because target is by then null.
 */
package com.bradelor.depot_search.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the activity's views and routes clicks on btn, toolbar_left and toolbar_right to onViewClicked; unbind
 * undoes all of it.
 */
public class OtherDepotInOutActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; setting it to null marks the binding as
     * already cleared.
     */
    public OtherDepotInOutActivity target;
    /**
     * The clickable views are held here because toolbar_left and toolbar_right have no field on
     * the activity, yet their listeners must still be removed in unbind.
     */
    public View btnClickView;
    public View backClickView;
    public View printClickView;

    public OtherDepotInOutActivity_ViewBinding(OtherDepotInOutActivity target, View source) {
        this.target = target;
        // A missing id makes ButterKnife's required lookup throw, with the quoted description in
        // the message.
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.rView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The view is looked up once as a plain View so that the same instance serves both the
        // typed field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Three views share onViewClicked, so that method has to tell them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        printClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OtherDepotInOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails at the null check instead of
        // touching views twice.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.btn = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        btnClickView.setOnClickListener(null);
        btnClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        printClickView.setOnClickListener(null);
        printClickView = null;
    }
}
