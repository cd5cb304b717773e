/*
 * Binds HadAwardActivity's views for ButterKnife. The constructor finds each id under source,
 * stores the views in the activity's fields, and routes clicks on tv_time, iv_back and ll_refresh
 * to onViewClicked through DebouncingOnClickListener, which drops a click that comes too soon
 * after the previous one. unbind reverses all of this and may run only once.
 */
package com.bradelor.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class HadAwardActivity_ViewBinding implements Unbinder {
  public HadAwardActivity target;

  /**
   * The view7f fields keep the three clickable views so unbind can detach their listeners; iv_back
   * and ll_refresh are held only here, not on the activity.
   */
  public View view7f0905c2;

  public View view7f09097b;

  public View view7f0908da;

  @UiThread
  public HadAwardActivity_ViewBinding(final HadAwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks the id, naming the field in
    // its message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_time is both a field and a click target, so it is found once, cast for the field and then
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view7f0908da = view;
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
    HadAwardActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTime = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
