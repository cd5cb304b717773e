/*
 * Binds ManagerActivity's ViewPager and three tab TextViews from the inflated layout and routes
 * clicks on the back button and the tabs to onViewClicked. The constructor fills the target's
 * fields and installs listeners; unbind reverses this and may run only once.
 */
package com.bradelor.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ManagerActivity_ViewBinding implements Unbinder {
  public ManagerActivity target;

  /**
   * Views kept so unbind can remove the listeners it installed.
   */
  public View viewBack;

  public View viewTab0;

  public View viewTab1;

  public View viewTab2;

  public ManagerActivity_ViewBinding(final ManagerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener forwards a click only after an earlier forwarded click has
    // finished being handled, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
    viewTab0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order tv_tab1, tv_tab2, tv_tab3 is what switchBtn and initData rely on for tab
    // indexes 0 to 2.
    target.tvList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvList'", TextView.class));
  }

  @Override
  public void unbind() {
    ManagerActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTab0.setOnClickListener(null);
    viewTab0 = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
  }
}
