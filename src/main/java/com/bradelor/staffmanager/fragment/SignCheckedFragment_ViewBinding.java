/*
 * Binds the fragment's two view fields: the constructor looks up each id in source and assigns it
 * to the target, failing if a view is missing or of another type, and unbind nulls the same
 * fields.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class SignCheckedFragment_ViewBinding implements Unbinder {
    public SignCheckedFragment target;

    @UiThread
    public SignCheckedFragment_ViewBinding(SignCheckedFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCheckedFragment target = this.target;
        // A second unbind throws instead of passing silently, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mRView = null;
    }
}
