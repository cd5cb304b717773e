/*
 * Binds PhotoTypeSetActivity's recyclerView, swipeRefresh and btn fields from the layout. It
 * routes clicks on btn and toolbar_left to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.bradelor.setting.phototype;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PhotoTypeSetActivity_ViewBinding implements Unbinder {
  public PhotoTypeSetActivity target;

  /**
   * Holds the btn view so unbind can detach its listener.
   */
  public View view7f090075;

  /**
   * Holds the toolbar_left view so unbind can detach its listener.
   */
  public View view7f0905c2;

  public PhotoTypeSetActivity_ViewBinding(final PhotoTypeSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoTypeSetActivity target = this.target;
    // A second unbind throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.btn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
