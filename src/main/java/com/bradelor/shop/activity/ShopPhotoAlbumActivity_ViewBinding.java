/*
 * Connects ShopPhotoAlbumActivity's grid, shop-name label and refresh layout to views in its
 * layout. It sends toolbar_left and toolbar_right clicks to the activity's onClick through
 * ButterKnife's debouncing listener. unbind clears those fields and listeners once and throws if
 * it is called again.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopPhotoAlbumActivity_ViewBinding implements Unbinder {
  public ShopPhotoAlbumActivity target;

  /**
   * Held so unbind can detach the toolbar_left listener; view7f0905c4 does the same for
   * toolbar_right.
   */
  public View view7f0905c2;

  public View view7f0905c4;

  public ShopPhotoAlbumActivity_ViewBinding(final ShopPhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given message if the view is missing from the layout.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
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
  }

  @Override
  public void unbind() {
    ShopPhotoAlbumActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.tvShopName = null;
    target.swipe = null;

    // Removing each listener drops its captured reference to the activity.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
