/*
 * Connects PromotionDetailActivity's annotated fields and its click method to views under a source
 * view. The constructor finds each required view and stores it on the target. It then gives the
 * close and join views listeners that forward to target.click. unbind reverses these steps, and a
 * second call to it fails.
 */
package com.bradelor.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  public PromotionDetailActivity target;

  /**
   * Kept only so unbind can remove the close view's listener.
   */
  public View view7f0905c2;

  public View view7f090784;

  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method name if the id is absent.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    view7f0905c2 = view;
    // The debounced listener passes the clicked view on, so click can tell close from join by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'click'");
    view7f090784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.rcvGoods = null;

    // Removing the listeners stops them from calling a target whose fields were just set to null.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090784.setOnClickListener(null);
    view7f090784 = null;
  }
}
