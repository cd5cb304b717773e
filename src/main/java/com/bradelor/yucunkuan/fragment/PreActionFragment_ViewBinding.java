/*
 * ButterKnife binder for PreActionFragment: the constructor finds the swipe layout and the list in
 * the inflated view and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreActionFragment_ViewBinding implements Unbinder {
  public PreActionFragment target;

  public PreActionFragment_ViewBinding(PreActionFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreActionFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRView = null;
  }
}
