/*
 * Connects LinePlanActivity to its inflated layout. It binds the recycler and refresh views to the
 * activity's fields and routes the toolbar back icon to the no-argument onViewClicked through a
 * debouncing listener. A missing required id throws in the constructor. unbind clears the fields
 * and the listener and may run only once.
 */
package com.bradelor.setting.lineplan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class LinePlanActivity_ViewBinding implements Unbinder {
  public LinePlanActivity target;

  /**
   * Kept only so unbind can clear the back icon's listener.
   */
  public View backView;

  public LinePlanActivity_ViewBinding(final LinePlanActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinePlanActivity target = this.target;
    // The target field doubles as the "still bound" flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;

    // Clearing the listener drops the captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
