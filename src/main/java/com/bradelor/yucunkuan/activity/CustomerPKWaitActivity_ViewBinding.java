/*
 * Binds the four view fields of CustomerPKWaitActivity and sends clicks on btn and back to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and fails if
 * it is called twice.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerPKWaitActivity_ViewBinding implements Unbinder {
  private CustomerPKWaitActivity target;

  private View view7f090075;

  private View view7f0905c2;

  public CustomerPKWaitActivity_ViewBinding(final CustomerPKWaitActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnView is kept as a plain View, so no type cast is needed.
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    // back has no field in the activity and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
    CustomerPKWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn = null;
    target.btnView = null;

    // Detaches both listeners so the views stop referencing the activity.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
