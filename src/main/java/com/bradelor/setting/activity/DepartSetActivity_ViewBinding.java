/*
 * Binds DepartSetActivity's refresh layout and list view and forwards taps on the toolbar's back
 * and add icons to its click method. unbind clears these and may run only once.
 */
package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepartSetActivity_ViewBinding implements Unbinder {
  private DepartSetActivity target;

  private View mBackView;

  private View mAddView;

  /**
   * Lookups are required and throw if an id is missing from source; both toolbar icons get
   * debounced listeners.
   */
  public DepartSetActivity_ViewBinding(final DepartSetActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * The second call throws because target is already null; otherwise the fields are cleared and
   * both listeners are removed.
   */
  @Override
  public void unbind() {
    DepartSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.mRView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
  }
}
