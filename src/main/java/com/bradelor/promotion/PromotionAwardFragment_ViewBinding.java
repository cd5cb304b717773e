/*
 * Finds the refresh layout and the list in the fragment's view and stores them in its fields; no
 * click handlers are wired. unbind clears both fields and throws if called a second time.
 */
package com.bradelor.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PromotionAwardFragment_ViewBinding implements Unbinder {
  public PromotionAwardFragment target;

  @UiThread
  public PromotionAwardFragment_ViewBinding(PromotionAwardFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionAwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRView = null;
  }
}
