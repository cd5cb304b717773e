/*
 * Binds mRView for DepotInOutDetailActivity and sends clicks on both toolbar icons to click()
 * through debouncing listeners; unbind nulls the field, detaches both listeners and throws if it
 * is called twice.
 */
package com.bradelor.depot_search.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepotInOutDetailActivity_ViewBinding implements Unbinder {
  public DepotInOutDetailActivity target;

  public View mBackView;

  public View mPrintView;

  public DepotInOutDetailActivity_ViewBinding(final DepotInOutDetailActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks rView or if rView is not a RecyclerView.
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
    mPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepotInOutDetailActivity target = this.target;
    // The target is cleared first, so a repeated unbind hits this check instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mPrintView.setOnClickListener(null);
    mPrintView = null;
  }
}
