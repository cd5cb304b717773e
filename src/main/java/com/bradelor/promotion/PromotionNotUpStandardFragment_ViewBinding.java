/*
 * Binds PromotionNotUpStandardFragment's refresh layout and list to views found in the given root,
 * and unbind nulls them again. findRequiredViewAsType throws if an id is missing or of the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.bradelor.promotion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PromotionNotUpStandardFragment_ViewBinding implements Unbinder {
  public PromotionNotUpStandardFragment target;

  public PromotionNotUpStandardFragment_ViewBinding(PromotionNotUpStandardFragment target,
      View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionNotUpStandardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRView = null;
  }
}
