/*
 * Connects ChoseBluthActivity to its layout. The constructor looks up rcv_bluetooth and swipe,
 * fails if either is missing or of the wrong type, stores them in the activity's fields and sends
 * debounced toolbar_left clicks to onClick; unbind undoes all of it.
 */
package com.bradelor.print;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ChoseBluthActivity_ViewBinding implements Unbinder {
    public ChoseBluthActivity target;

    public View view7f0905c2;

    public ChoseBluthActivity_ViewBinding(final ChoseBluthActivity target, View source) {
        this.target = target;

        View view;
        target.rcvBluetooth = Utils.findRequiredViewAsType(source, R.id.rcv_bluetooth, "field 'rcvBluetooth'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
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
        ChoseBluthActivity target = this.target;
        // A second unbind is an error because the first clears target; the view fields are then
        // released, and view7f0905c2 is kept only so its click listener can be removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBluetooth = null;
        target.swipe = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
