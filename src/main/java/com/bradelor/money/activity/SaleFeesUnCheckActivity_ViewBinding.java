/*
 * Binds the list and refresh layout of SaleFeesUnCheckActivity and routes toolbar_left clicks to
 * its onClick. unbind clears both fields and the listener, and throws on a second call.
 */
package com.bradelor.money.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class SaleFeesUnCheckActivity_ViewBinding implements Unbinder {
  public SaleFeesUnCheckActivity target;

  /**
   * Kept so unbind can detach the toolbar_left listener.
   */
  public View view7f0905c2;

  public SaleFeesUnCheckActivity_ViewBinding(final SaleFeesUnCheckActivity target, View source) {
    this.target = target;

    View view;
    // The field is named rcvList, but the layout id is rcv.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvList'", RecyclerView.class);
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
    SaleFeesUnCheckActivity target = this.target;
    // A repeat unbind fails here rather than detaching the listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.swipe = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
