/*
 * Connects CustomerPGWaitActivity's view fields to the layout and sends clicks on btn and back to
 * onViewClicked; unbind undoes both.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerPGWaitActivity_ViewBinding implements Unbinder {
  public CustomerPGWaitActivity target;

  public View btnClickView;

  public View backClickView;

  /**
   * Each required lookup fails with the quoted field description if the id is missing or has the
   * wrong type. The btn and back views are kept so that unbind can remove their listeners.
   */
  public CustomerPGWaitActivity_ViewBinding(final CustomerPGWaitActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    // A debouncing listener drops a click that arrives right after another one, so a double tap on
    // "approve all" makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerPGWaitActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn = null;
    target.btnView = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
