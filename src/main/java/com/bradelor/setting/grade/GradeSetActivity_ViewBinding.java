/*
 * Binds GradeSetActivity's list, refresh layout and button. Taps on both btn and leftLin go to
 * onViewClicked, which tells them apart by the view it receives. Debouncing limits repeated taps.
 * unbind clears the fields and detaches both listeners.
 */
package com.bradelor.setting.grade;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class GradeSetActivity_ViewBinding implements Unbinder {
  public GradeSetActivity target;

  public View view7f090075;

  public View view7f0905c2;

  @UiThread
  public GradeSetActivity_ViewBinding(final GradeSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // The view is also kept in view7f090075 so unbind can remove its listener.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftLin gets no field on the activity, only a listener. The view is held in view7f0905c2 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.leftLin, "method 'onViewClicked'");
    view7f0905c2 = view;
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
    GradeSetActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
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
