/*
 * Connects PreDepositOverActivity's annotated fields to views found in `source` and routes clicks
 * on the time label, back icon and reset button to the activity's OnClick through debouncing
 * listeners. unbind clears the same fields and listeners and may run only once.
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

public class PreDepositOverActivity_ViewBinding implements Unbinder {
  public PreDepositOverActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  public View mTvTimeView;
  public View mBackView;
  public View mResetView;

  public PreDepositOverActivity_ViewBinding(PreDepositOverActivity target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
    View view;
    // One lookup serves both the `mTvTime` field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    mTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'OnClick'");
    mResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreDepositOverActivity target = this.target;
    // A second unbind throws, because the first one sets `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.mTvClientName = null;
    target.mTvTime = null;
    target.mRView = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    mTvTimeView.setOnClickListener(null);
    mTvTimeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mResetView.setOnClickListener(null);
    mResetView = null;
  }
}
