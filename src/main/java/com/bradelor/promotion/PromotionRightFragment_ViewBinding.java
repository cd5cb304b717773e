/*
 * Binds PromotionRightFragment.mRView to the RecyclerView with id rcv in the given root and clears
 * it on unbind, which throws if called twice.
 */
package com.bradelor.promotion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class PromotionRightFragment_ViewBinding implements Unbinder {
  public PromotionRightFragment target;

  public PromotionRightFragment_ViewBinding(PromotionRightFragment target, View source) {
    this.target = target;

    target.mRView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
  }
}
