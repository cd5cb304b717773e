/*
 * Connects PreOrderDoneActivity's four view fields and routes clicks from five views to its
 * onClick: the two tab labels plus back, refresh and scan in the toolbar. Each clickable view is
 * kept in a field so that unbind can detach its listener. The two tab labels are both fields and
 * click sources, so each is found once and then cast. unbind is single-use: it nulls the activity
 * fields first, then the listeners.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class PreOrderDoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any repeat unbind throw.
   */
  public PreOrderDoneActivity target;

  /**
   * The first tab label, kept so its listener can be removed.
   */
  public View view7f090690;

  /**
   * The second tab label, kept so its listener can be removed.
   */
  public View view7f090688;

  /**
   * The toolbar back button, kept so its listener can be removed.
   */
  public View view7f0905c2;

  /**
   * The toolbar refresh button, kept so its listener can be removed.
   */
  public View view7f0905c4;

  /**
   * The toolbar scan button, kept so its listener can be removed.
   */
  public View view7f0905c6;

  public PreOrderDoneActivity_ViewBinding(final PreOrderDoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_wait, "field 'mTvCheckWait' and method 'onClick'");
    target.mTvCheckWait = Utils.castView(view, R.id.tv_check_wait, "field 'mTvCheckWait'", TextView.class);
    view7f090690 = view;
    // Every listener here is debouncing and forwards the clicked view to onClick, which switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_ed, "field 'mTvChecked' and method 'onClick'");
    target.mTvChecked = Utils.castView(view, R.id.tv_check_ed, "field 'mTvChecked'", TextView.class);
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener.
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "method 'onClick'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderDoneActivity target = this.target;
    // A second call throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheckWait = null;
    target.mTvChecked = null;
    target.mTvClear = null;
    target.mViewPager = null;

    // Removing the listeners drops their references to the activity.
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
  }
}
