/*
 * Binds DisplayManagerActivity's views from a layout root and wires its click handlers, and unbind
 * undoes both. The constructor looks up each required view, assigns it to the activity's fields,
 * and attaches debouncing listeners: mTvOver calls clickCl and back_layout calls click. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayManagerActivity_ViewBinding implements Unbinder {
  public DisplayManagerActivity target;

  /**
   * Holds the mTvOver view so unbind can remove its click listener.
   */
  public View view7f090698;

  /**
   * Holds the back_layout view, which is clickable but has no activity field, so this field is the
   * only reference used to detach its listener.
   */
  public View view7f0905c2;

  public DisplayManagerActivity_ViewBinding(final DisplayManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // mTvOver is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.mTvOver, "field 'mTvOver' and method 'clickCl'");
    target.mTvOver = Utils.castView(view, R.id.mTvOver, "field 'mTvOver'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCl();
      }
    });
    target.rcvDisplay = Utils.findRequiredViewAsType(source, R.id.rcvDisplay, "field 'rcvDisplay'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayManagerActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind is detected here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.mTvOver = null;
    target.rcvDisplay = null;
    target.refresh = null;

    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
