/*
 * Binds CommissionStatisticsActivity's views from a root view into its fields and sends clicks on
 * tvNum, the toolbar back button and the toolbar right button to its onClick. The clickable views
 * are kept here so unbind can detach their listeners after clearing the activity's fields. unbind
 * can run once; a second call throws.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionStatisticsActivity_ViewBinding implements Unbinder {
  public CommissionStatisticsActivity target;

  /**
   * Kept so the listener can still be removed after unbind has nulled target.tvNum.
   */
  public View tvNumView;

  public View backView;

  /**
   * The toolbar's right button has no field on the activity; its click makes onClick call refresh.
   */
  public View refreshView;

  public CommissionStatisticsActivity_ViewBinding(final CommissionStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // tvNum is looked up once and serves both as the typed field and as the dropdown trigger, so
    // both always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    // The library's debouncing listener drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTcje = Utils.findRequiredViewAsType(source, R.id.tv_tcje, "field 'tvTcje'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionStatisticsActivity target = this.target;
    // target doubles as the bound flag, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTcje = null;
    target.tvAlready = null;
    target.tvWait = null;
    target.rcvList = null;
    target.swipe = null;

    // Detaching each listener releases the anonymous class that captures the activity.
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
