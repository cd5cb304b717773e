/*
 * Binds UserMonthStatisticsActivity's views in ButterKnife's style. The constructor looks up the
 * required views in source and assigns eight view fields. It attaches debouncing listeners to five
 * views that forward clicks to target.onClick. unbind clears the fields and listeners once and
 * throws on any later call.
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

public class UserMonthStatisticsActivity_ViewBinding implements Unbinder {
  public UserMonthStatisticsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  public View view7f0909b7;

  public View view7f0909e0;

  public View view7f0909a6;

  public View view7f0905c2;

  public View view7f0908da;

  public UserMonthStatisticsActivity_ViewBinding(final UserMonthStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The list is only assigned; it gets no click listener.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // tv_user gets a click listener, but the activity's onClick has no case for it, so its clicks
    // do nothing.
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f0909b7 = view;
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
    // These four display-only views are bound without listeners; setData writes the totals and
    // trend icon into them.
    target.tvTMoney = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tvTMoney'", TextView.class);
    target.tvQMoney = Utils.findRequiredViewAsType(source, R.id.tv_q_money, "field 'tvQMoney'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // back and query get listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'onClick'");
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
    UserMonthStatisticsActivity target = this.target;
    // A second unbind finds target null and throws.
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

    // Removing each listener drops its reference to the activity, and the view fields are then
    // nulled.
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
