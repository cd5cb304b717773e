/*
 * Connects SloganSetActivity's refresh layout, list and add button to the views in its layout.
 * Clicks on the add button and the back view are sent to onViewClicked through debouncing
 * listeners. unbind undoes this and may run only once.
 */
package com.bradelor.setting.slogan;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SloganSetActivity_ViewBinding implements Unbinder {
  public SloganSetActivity target;

  public View btnViewRef;
  /**
   * The back view has no field in the activity; it is kept here only so unbind can remove its
   * listener.
   */
  public View backViewRef;

  public SloganSetActivity_ViewBinding(final SloganSetActivity target, View source) {
    this.target = target;

    // These lookups throw when the id is missing from the layout or the view type does not match.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here; the activity itself never keeps the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SloganSetActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.btn = null;

    // Listeners are removed so these views no longer call into the finished activity.
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
