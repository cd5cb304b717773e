/*
 * Connects DisplayInfoActivity to its layout. The goods list and the three bottom buttons are
 * stored in the activity's fields. Those buttons, plus the back and print toolbar images, all call
 * onViewClicked, which branches on the view id. The five clicked views are kept here so unbind can
 * remove their listeners; unbind is allowed once, and afterwards the activity's four bound fields
 * are null.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayInfoActivity_ViewBinding implements Unbinder {
  public DisplayInfoActivity target;

  public View view7f09096a;

  public View view7f0907b9;

  public View view7f090699;

  public View view7f0905c2;

  public View view7f0905c4;

  /**
   * Construction throws with the quoted field or method name if source lacks any of the six ids,
   * so the inflated layout must contain them all.
   */
  public DisplayInfoActivity_ViewBinding(final DisplayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_white, "field 'tvLeftWhite' and method 'onViewClicked'");
    target.tvLeftWhite = Utils.castView(view, R.id.tv_left_white, "field 'tvLeftWhite'", TextView.class);
    view7f09096a = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap cannot, for example,
    // open the stop confirmation or start a network request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'tvBlue' and method 'onViewClicked'");
    target.tvBlue = Utils.castView(view, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobar_right_img, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first so that a repeated unbind throws. Removing the listeners then drops
    // the references the anonymous listeners hold to the activity.
    DisplayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.tvLeftWhite = null;
    target.tvBlue = null;
    target.tvStop = null;

    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
