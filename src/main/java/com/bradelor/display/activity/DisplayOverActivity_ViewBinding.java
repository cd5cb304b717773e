/*
 * Binds DisplayOverActivity's views and sends clicks on mTvTime, back_layout and mTvSearch to its
 * single OnClick(View) method, which tells them apart by view id. Each listener passes the clicked
 * view through unchanged. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind also nulls the activity's view fields and throws IllegalStateException on a
 * second call.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayOverActivity_ViewBinding implements Unbinder {
  public DisplayOverActivity target;

  /**
   * Holds the mTvTime view so unbind can remove its click listener.
   */
  public View view7f09097b;

  /**
   * Holds the back_layout view, which has no activity field, for removing its listener.
   */
  public View view7f0905c2;

  /**
   * Holds the mTvSearch view, which has no activity field, for removing its listener.
   */
  public View view7f0908da;

  public DisplayOverActivity_ViewBinding(final DisplayOverActivity target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.mTvClientName, "field 'mTvClientName'", TextView.class);
    // mTvTime is both a bound field and a click source, so one lookup serves the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.mTvTime, "field 'mTvTime' and method 'OnClick'");
    target.mTvTime = Utils.castView(view, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so that OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSearch, "method 'OnClick'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplayOverActivity target = this.target;
    // target is set to null first, so a second unbind fails here instead of clearing released
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.mTvClientName = null;
    target.mTvTime = null;
    target.mRView = null;

    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
