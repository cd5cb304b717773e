/*
 * Connects PreWarningDetailActivity to its layout. The constructor looks up the swipe and rcv
 * views by id, stores them in the activity's fields and routes back-button clicks to click; unbind
 * reverses all of it.
 */
package com.bradelor.warning.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreWarningDetailActivity_ViewBinding implements Unbinder {
  public PreWarningDetailActivity target;

  public View view7f0905c2;

  public PreWarningDetailActivity_ViewBinding(final PreWarningDetailActivity target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, then
    // forwards the rest to the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreWarningDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rcv = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
