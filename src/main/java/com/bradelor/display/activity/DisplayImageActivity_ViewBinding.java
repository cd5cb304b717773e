/*
 * Connects DisplayImageActivity to its layout. Each view is looked up in the source view, and the
 * type label, image list and bottom view are stored in the activity's fields. Clicks on five views
 * all go to the activity's single onViewClicked, which tells them apart by view id. The five
 * clicked views are also kept here so unbind can detach their listeners. Unbind may run only once
 * per binding, and after it the activity's three bound fields are null.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayImageActivity_ViewBinding implements Unbinder {
  public DisplayImageActivity target;

  public View view7f0906f8;

  public View view7f0905c2;

  public View view7f09096a;

  public View view7f0907b9;

  public View view7f090738;

  /**
   * Each lookup throws if source lacks the id, with the quoted field or method name in the
   * message, so the inflated layout must contain all seven ids before the activity can bind.
   */
  public DisplayImageActivity_ViewBinding(final DisplayImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_display_type, "field 'tvDisplayType' and method 'onViewClicked'");
    target.tvDisplayType = Utils.castView(view, R.id.tv_display_type, "field 'tvDisplayType'", TextView.class);
    view7f0906f8 = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.toolbar_view, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_stock, "method 'onViewClicked'");
    view7f09096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_over, "method 'onViewClicked'");
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f090738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind call throw instead of running
    // again. Removing the listeners then drops the references that the anonymous listeners hold to
    // the activity.
    DisplayImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayType = null;
    target.rcvImage = null;
    target.bottomView = null;

    view7f0906f8.setOnClickListener(null);
    view7f0906f8 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f090738.setOnClickListener(null);
    view7f090738 = null;
  }
}
