/*
 * Connects CarLoadingDetailActivity to its layout. The constructor stores eight required views on
 * the activity's fields and wires the back and print views to onViewClicked(View), keeping those
 * two views here. unbind() clears the fields, detaches both listeners, and can run only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarLoadingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null means the bindings are already cleared.
   */
  public CarLoadingDetailActivity target;

  /**
   * These two fields are kept only so unbind() can remove the listeners from the back and print
   * views.
   */
  public View view7f0905c2;
  public View view7f0905c4;

  @UiThread
  public CarLoadingDetailActivity_ViewBinding(final CarLoadingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so fillInfo() can
    // rely on every label being present.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvStockOut = Utils.findRequiredViewAsType(source, R.id.tv_stock_out, "field 'tvStockOut'", TextView.class);
    target.tvStockIn = Utils.findRequiredViewAsType(source, R.id.tv_stock_in, "field 'tvStockIn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so a
    // double tap on print opens the print screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLoadingDetailActivity target = this.target;
    // A repeated unbind() fails here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDh = null;
    target.tvStockOut = null;
    target.tvStockIn = null;
    target.tvTime = null;
    target.tvTimeOut = null;
    target.tvTotalCount = null;
    target.tvTotalAmount = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
