/*
 * Binds a BuyerOrderDetailActivity to its layout. It assigns the list, three tappable text views
 * and three plain container views to the activity's fields, and routes six clicks to
 * onViewClicked(View). unbind nulls those fields and detaches each listener, and it may run only
 * once.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  public BuyerOrderDetailActivity target;

  public View view7f09079c;

  public View view7f0908a8;

  public View view7f0907c7;

  public View view7f0905c2;

  public View view7f0905c4;

  public View view7f0905c6;

  public BuyerOrderDetailActivity_ViewBinding(final BuyerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if R.id.rv is absent or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInvalid, "field 'tvInvalid' and method 'onViewClicked'");
    target.tvInvalid = Utils.castView(view, R.id.tvInvalid, "field 'tvInvalid'", TextView.class);
    view7f09079c = view;
    // Debounced listener: a repeated tap is dropped while an earlier click is still being handled.
    // The listener holds the activity through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call this one handler, which must branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view7f0908a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mid, "field 'tvMid' and method 'onViewClicked'");
    target.tvMid = Utils.castView(view, R.id.tv_mid, "field 'tvMid'", TextView.class);
    view7f0907c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound as plain View with no cast or listener, so unbind only nulls them.
    target.midView = Utils.findRequiredView(source, R.id.view_mid, "field 'midView'");
    target.middView = Utils.findRequiredView(source, R.id.view_middle, "field 'middView'");
    target.btnView = Utils.findRequiredView(source, R.id.view_bottom, "field 'btnView'");
    // toolbar_left, toolbar_right and toolbar_right2 have no field. Their listeners can be reached only through the view
    // fields kept here.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "method 'onViewClicked'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyerOrderDetailActivity target = this.target;
    // Guard against double unbind. target is read into a local first because the field is cleared
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the activity's layout.
    target.recyclerView = null;
    target.tvInvalid = null;
    target.tvPay = null;
    target.tvMid = null;
    target.midView = null;
    target.middView = null;
    target.btnView = null;

    // Each listener is detached before its field is nulled. The three toolbar views can only be
    // detached through these fields, since the activity has no reference to them.
    view7f09079c.setOnClickListener(null);
    view7f09079c = null;
    view7f0908a8.setOnClickListener(null);
    view7f0908a8 = null;
    view7f0907c7.setOnClickListener(null);
    view7f0907c7 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
  }
}
