/*
 * Attaches the activity's views and click handling when the binding is constructed, and detaches
 * them in unbind, which can run only once per binding. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.PhotoViewPager;

/**
 * Looks up the activity's views by id and routes clicks on the share view and on R.id.finish to
 * onViewClicked. unbind undoes both.
 */
public class ImageShowListActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; null afterwards marks the binding as spent.
   */
  public ImageShowListActivity target;

  /**
   * Kept so unbind can remove the share view's listener.
   */
  public View view7f0908ee;

  /**
   * Kept so unbind can remove the toolbar back button's listener.
   */
  public View view7f0905c2;

  public ImageShowListActivity_ViewBinding(final ImageShowListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PhotoViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The share view is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0908ee = view;
    // The debouncing listener drops taps that follow too closely on the previous one, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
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
    ImageShowListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvShare = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view7f0908ee.setOnClickListener(null);
    view7f0908ee = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
