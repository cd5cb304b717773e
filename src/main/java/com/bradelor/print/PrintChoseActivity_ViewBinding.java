/*
 * Fills PrintChoseActivity's RecyclerView, SwipeRefreshLayout and settings Button fields from the
 * source view. Clicks on the settings button and on toolbar_left go to the activity's onClick. The
 * constructor keeps both clicked views so that unbind can detach their listeners and null every
 * reference. unbind may run only once for each binding.
 */
package com.bradelor.print;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrintChoseActivity_ViewBinding implements Unbinder {
    public PrintChoseActivity target;

    public View view2131296373;
    public View view2131297730;

    public PrintChoseActivity_ViewBinding(final PrintChoseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from source, so the layout must contain
        // all four ids.
        target.rcvBluetooth = Utils.findRequiredViewAsType(source, R.id.rcv_bluetooth, "field 'rcvBluetooth'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
        target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
        view2131296373 = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession
        // before forwarding the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // toolbar_left gets a click listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrintChoseActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBluetooth = null;
        target.swipe = null;
        target.btnSetting = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
