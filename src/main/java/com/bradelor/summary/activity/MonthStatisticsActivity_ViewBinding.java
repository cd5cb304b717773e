/*
 * Connects the month statistics screen's views to its fields and sends clicks on five views to
 * onClick. The constructor finds each required view and casts it to the field's type. For
 * clickable views it also sets a debouncing listener and keeps the view. unbind clears the fields
 * and removes those listeners, and it may run only once.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class MonthStatisticsActivity_ViewBinding implements Unbinder {
  public MonthStatisticsActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can detach its listener.
   */
  public View view7f0909e0;

  public View view7f0909b7;

  public View view7f0909a6;

  public View view7f0905c2;

  public View view7f0908da;

  public MonthStatisticsActivity_ViewBinding(final MonthStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw with the quoted field description in the
    // message, so the layout ids and fields must stay in step.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f0909b7 = view;
    // The debouncing listener forwards to onClick, which switches on the view id to open a
    // dropdown, refresh or finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onClick'");
    target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
    view7f0909e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f0909a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field and no listener.
    target.tvTMoney = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tvTMoney'", TextView.class);
    target.tvQMoney = Utils.findRequiredViewAsType(source, R.id.tv_q_money, "field 'tvQMoney'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // Back and refresh have no field; the view is kept only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthStatisticsActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvUser = null;
    target.tvYears = null;
    target.tvType = null;
    target.tvTMoney = null;
    target.tvQMoney = null;
    target.tvLv = null;
    target.ivStatus = null;

    // Removing the listeners stops these views from calling onClick on an unbound activity.
    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;
    view7f0909e0.setOnClickListener(null);
    view7f0909e0 = null;
    view7f0909a6.setOnClickListener(null);
    view7f0909a6 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
