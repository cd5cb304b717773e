/*
 * Connects PerformanceTasksFragment to its inflated layout. It assigns the five view fields and
 * routes clicks on the department label, the search button and the sort icon to the fragment's
 * onClick, each through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.bradelor.statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PerformanceTasksFragment_ViewBinding implements Unbinder {
  public PerformanceTasksFragment target;

  /**
   * view7f090839, view7f0908da and view7f0903e5 keep the three clickable views, so unbind can
   * detach their listeners later.
   */
  public View view7f090839;

  public View view7f0908da;

  public View view7f0903e5;

  @UiThread
  public PerformanceTasksFragment_ViewBinding(final PerformanceTasksFragment target, View source) {
    this.target = target;

    View view;
    // tv_part is both a bound field and a click target, so it is looked up once, cast to TextView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    view7f090839 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // tv_search is only a click target and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onClick'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceTasksFragment target = this.target;
    // Calling unbind a second time throws. The target reference is cleared before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every bound field on the fragment, so it no longer holds references to the views.
    target.tvPart = null;
    target.etSearch = null;
    target.ivSort = null;
    target.rcvList = null;
    target.swipe = null;

    // Removes each listener, because each one still points at the fragment.
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
  }
}
