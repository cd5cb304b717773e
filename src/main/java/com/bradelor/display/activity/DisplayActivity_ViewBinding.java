/*
 * Connects DisplayActivity's pager and tab label fields to views in a source view, and sends taps
 * on the two tab labels, the finished label and the toolbar to onViewClicked. Each clickable view
 * is kept so unbind can detach its debouncing listener. unbind nulls target first, so a second
 * call throws IllegalStateException; it then clears the four activity fields and the four listener
 * holders.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayActivity_ViewBinding implements Unbinder {
  /**
   * Valid only until unbind sets it to null.
   */
  public DisplayActivity target;

  public View view7f090767;
  public View view7f0907fa;
  public View view7f090698;
  public View view7f0905c2;

  /**
   * Every lookup is required, so the layout must contain all five ids or construction fails.
   */
  public DisplayActivity_ViewBinding(final DisplayActivity target, View source) {
    this.target = target;

    View view;
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.vp_display, "field 'vpDisplay'", ViewPager.class);
    // Each tab label is found once, then cast to TextView for its field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_attended, "field 'tvAttended' and method 'onViewClicked'");
    target.tvAttended = Utils.castView(view, R.id.tv_attended, "field 'tvAttended'", TextView.class);
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_available, "field 'tvAvailable' and method 'onViewClicked'");
    target.tvAvailable = Utils.castView(view, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    view7f0907fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'mTvOver' and method 'onViewClicked'");
    target.mTvOver = Utils.castView(view, R.id.tv_over, "field 'mTvOver'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar only takes clicks, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.toolbar_view, "method 'onViewClicked'");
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
    DisplayActivity target = this.target;
    // A repeat unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDisplay = null;
    target.tvAttended = null;
    target.tvAvailable = null;
    target.mTvOver = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f0907fa.setOnClickListener(null);
    view7f0907fa = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
