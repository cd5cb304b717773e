/*
 * Binds CommissionStatisticsInfoActivity's header, list, refresh and button views from a root view
 * into its fields. Clicks on the plan name, the phase label, the payout button and the toolbar
 * back button are all sent to its one onClick, which tells them apart by id. The clickable views
 * are kept here so unbind can detach their listeners after clearing the activity's fields. unbind
 * can run once; a second call throws. The footer's tvSumCommission is not bound here, because the
 * activity inflates it itself.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionStatisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: it is null once unbind has run.
   */
  public CommissionStatisticsInfoActivity target;

  /**
   * Each kept view lets unbind remove its listener even after the matching activity field has been
   * nulled.
   */
  public View tvCommissionNameView;

  public View tvNumView;

  public View btnView;

  /**
   * The toolbar back button has no activity field, so this is its only reference.
   */
  public View backView;

  /**
   * source must contain every id below, because each required lookup fails with the given
   * description when an id is missing or has the wrong type.
   */
  public CommissionStatisticsInfoActivity_ViewBinding(final CommissionStatisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // This is the header total. The footer's view with the same id lives in a separately inflated
    // layout and is not found here.
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvSumPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_pay_money, "field 'tvSumPayMoney'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSumNoMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_no_money, "field 'tvSumNoMoney'", TextView.class);
    target.tvUserFuction = Utils.findRequiredViewAsType(source, R.id.tv_user_fuction, "field 'tvUserFuction'", TextView.class);
    // Looked up once and used both as the field and as the click target, so the two cannot
    // diverge.
    view = Utils.findRequiredView(source, R.id.tv_commission_name, "field 'tvCommissionName' and method 'onClick'");
    target.tvCommissionName = Utils.castView(view, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    tvCommissionNameView = view;
    // The library's debouncing listener drops a click that follows another one too quickly, so a
    // double tap opens one plan screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payout button is typed as Button, and the cast fails if the layout's btn is some other
    // kind of view.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // A debounced click here keeps a double tap from opening two payout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionStatisticsInfoActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a partly finished unbind cannot be run again.
    this.target = null;

    target.rcvList = null;
    target.swipe = null;
    target.tvUserName = null;
    target.tvSumMoney = null;
    target.tvPartName = null;
    target.tvSumPayMoney = null;
    target.tvUserPhone = null;
    target.tvSumNoMoney = null;
    target.tvUserFuction = null;
    target.tvCommissionName = null;
    target.tvNum = null;
    // Only annotated fields are nulled. tvSumCommission, set by the activity, is left untouched.
    target.btn = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    tvCommissionNameView.setOnClickListener(null);
    tvCommissionNameView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
