/*
 * Connects DisplaySumDetailActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches click listeners on iv_finish
 * and btn_refresh that forward to onViewClicked. unbind undoes this by clearing the fields,
 * detaching both listeners and dropping its own references.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplaySumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  public DisplaySumDetailActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  public View viewFinish;

  public View viewRefresh;

  public DisplaySumDetailActivity_ViewBinding(final DisplaySumDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the given type; the quoted text names the
    // field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvPreTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_total, "field 'tvPreTotal'", TextView.class);
    target.tvAlreadyTotal = Utils.findRequiredViewAsType(source, R.id.tv_already_total, "field 'tvAlreadyTotal'", TextView.class);
    target.tvUnTotal = Utils.findRequiredViewAsType(source, R.id.tv_un_total, "field 'tvUnTotal'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewFinish = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run finish or
    // refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplaySumDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvPreTotal = null;
    target.tvAlreadyTotal = null;
    target.tvUnTotal = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
