/*
 * Connects ScreenShopActivity to its layout. The constructor looks up each required view in
 * source, stores the text views and the pager in the activity's fields, and routes clicks from
 * seven views to onViewClicked. Each clicked view is also kept in a field here so unbind can
 * detach its listener. unbind may run only once.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ScreenShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public ScreenShopActivity target;

  /**
   * This field and the seven below are kept only so unbind can remove each view's click listener.
   */
  public View view7f0908c5;

  public View view7f090682;

  public View view7f0908c9;

  public View view7f0909c8;

  public View view7f090930;

  public View view7f090605;

  public View view7f090956;

  public View view7f0905c2;

  /**
   * findRequiredView throws when the layout lacks the id, so every id listed here must exist in
   * the inflated layout. The description string names the field and method for that error message.
   */
  public ScreenShopActivity_ViewBinding(final ScreenShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_info, "field 'tvSaleInfo' and method 'onViewClicked'");
    target.tvSaleInfo = Utils.castView(view, R.id.tv_sale_info, "field 'tvSaleInfo'", TextView.class);
    view7f0908c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_line, "field 'tvVisitLine' and method 'onViewClicked'");
    target.tvVisitLine = Utils.castView(view, R.id.tv_visit_line, "field 'tvVisitLine'", TextView.class);
    view7f0909c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view7f090930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager only gets a field here; its page changes are handled by the listener that
    // initListener adds.
    target.vpScreenShop = Utils.findRequiredViewAsType(source, R.id.vp_screen_shop, "field 'vpScreenShop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back_all, "field 'tvBackAll' and method 'onViewClicked'");
    target.tvBackAll = Utils.castView(view, R.id.tv_back_all, "field 'tvBackAll'", TextView.class);
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field, only a click listener routed to the same handler, which
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenShopActivity target = this.target;
    // Guards against a second call, since the target and the views have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views.
    target.tvSaleArea = null;
    target.tvChannel = null;
    target.tvSaleInfo = null;
    target.tvVisitLine = null;
    target.tvStaff = null;
    target.vpScreenShop = null;
    target.tvBackAll = null;
    target.tvSubmit = null;

    // Each listener is removed before its view is dropped, so no later click can reach the
    // activity after unbinding.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0908c9.setOnClickListener(null);
    view7f0908c9 = null;
    view7f0909c8.setOnClickListener(null);
    view7f0909c8 = null;
    view7f090930.setOnClickListener(null);
    view7f090930 = null;
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
