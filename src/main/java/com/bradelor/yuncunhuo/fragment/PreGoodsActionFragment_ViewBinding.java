/*
 * Binds the swipe_refresh and recyclerView views into a PreGoodsActionFragment's fields and clears
 * them again on unbind.
 */
package com.bradelor.yuncunhuo.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsActionFragment_ViewBinding implements Unbinder {
    public PreGoodsActionFragment target;

    @UiThread
    public PreGoodsActionFragment_ViewBinding(PreGoodsActionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view has another
        // type, rather than leaving the field null.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreGoodsActionFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mRView = null;
    }
}
