/*
 * Binds DisplaySumActivity's two tab labels and its pager, and sends clicks on both labels and on
 * back_layout to click(View). Each listener passes the clicked view so click can tell the views
 * apart by id. The clickable views are kept in fields for unbind, which detaches their listeners,
 * nulls the activity's fields, and throws IllegalStateException if called a second time.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplaySumActivity_ViewBinding implements Unbinder {
  public DisplaySumActivity target;

  /**
   * Holds the mTvCheckWait view so unbind can remove its click listener.
   */
  public View view7f090690;

  /**
   * Holds the mTvChecked view so unbind can remove its click listener.
   */
  public View view7f090688;

  /**
   * Holds the back_layout view, which has no activity field, so this is the only reference to it.
   */
  public View view7f0905c2;

  public DisplaySumActivity_ViewBinding(final DisplaySumActivity target, View source) {
    this.target = target;

    View view;
    // Each label is both a bound field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.mTvCheckWait, "field 'mTvCheckWait' and method 'click'");
    target.mTvCheckWait = Utils.castView(view, R.id.mTvCheckWait, "field 'mTvCheckWait'", TextView.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChecked, "field 'mTvChecked' and method 'click'");
    target.mTvChecked = Utils.castView(view, R.id.mTvChecked, "field 'mTvChecked'", TextView.class);
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The pager is not clickable, so only its field is set and unbind needs nothing more for it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplaySumActivity target = this.target;
    // target is set to null before clearing, so a repeated unbind throws here and the listeners
    // are removed once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheckWait = null;
    target.mTvChecked = null;
    target.mViewPager = null;

    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
