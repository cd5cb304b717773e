/*
 * Connects ShopPhotoActivity's fields to the views in its layout and routes clicks to its onClick,
 * using ButterKnife's helpers. The constructor looks up each required view and casts it into the
 * activity field. For the five clickable views it also keeps the view and attaches a debouncing
 * listener. unbind undoes this once by clearing the activity's view fields and detaching those
 * listeners, and a second call throws.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopPhotoActivity_ViewBinding implements Unbinder {
  public ShopPhotoActivity target;

  /**
   * Kept only so unbind can remove the listener from the tv_area view. The other View fields below
   * serve the same purpose for their own views.
   */
  public View view7f090628;

  public View view7f090682;

  public View view7f0909b7;

  public View view7f0905c2;

  public View view7f0908da;

  public ShopPhotoActivity_ViewBinding(final ShopPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The string names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onClick'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvStatus is bound but gets no click listener, so no view is kept for it.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f0909b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // toolbar_left and tv_search have no matching field in the activity, so only the listener is
    // attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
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
    ShopPhotoActivity target = this.target;
    // target is nulled on the first call, so unbinding twice reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvChannel = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.etSearch = null;
    target.rcvList = null;
    target.swipe = null;

    // Detaching each listener drops its captured reference to the activity.
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
