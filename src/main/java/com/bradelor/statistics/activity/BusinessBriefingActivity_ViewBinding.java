/*
 * Connects a BusinessBriefingActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and routes clicks on toolbar_left
 * to onClick through a debouncing listener. unbind reverses this by nulling those fields and
 * detaching the click listener, and it may run only once per binding.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bradelor.R;

public class BusinessBriefingActivity_ViewBinding implements Unbinder {
  public BusinessBriefingActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener from that same view.
   */
  public View view7f0905c2;

  public BusinessBriefingActivity_ViewBinding(final BusinessBriefingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or has another type, and the
    // quoted field name is used in the error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbYestoday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rbYestoday'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessBriefingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvTitle = null;
    target.rbToday = null;
    target.rbYestoday = null;
    target.rbMonth = null;
    target.swipe = null;
    target.rcvList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
