/*
 * Looks up the required rcv view in the inflated layout and stores it in the fragment. unbind
 * clears it again, so the fragment stops holding the view.
 */
package com.bradelor.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ScreenShopFragment_ViewBinding implements Unbinder {
  public ScreenShopFragment target;

  public ScreenShopFragment_ViewBinding(ScreenShopFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenShopFragment target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
