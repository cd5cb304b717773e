/*
 * Binds the single recycler view: the constructor looks up its id in source and assigns it to
 * rcvList, failing if it is missing or not a RecyclerView; unbind nulls it.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffVisitLogFragment_ViewBinding implements Unbinder {
    public StaffVisitLogFragment target;

    @UiThread
    public StaffVisitLogFragment_ViewBinding(StaffVisitLogFragment target, View source) {
        this.target = target;

        target.rcvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffVisitLogFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
    }
}
