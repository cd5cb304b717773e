/*
 * Binds ShopDisplayPhotoFragment's view fields to the views with matching ids under the given
 * root. It also sends clicks on the display name label to the fragment's onClick through a
 * debouncing listener. unbind undoes this by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.bradelor.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopDisplayPhotoFragment_ViewBinding implements Unbinder {
  public ShopDisplayPhotoFragment target;

  /**
   * Kept so unbind can remove the click listener from the display name label.
   */
  public View view7f0906f1;

  public ShopDisplayPhotoFragment_ViewBinding(final ShopDisplayPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_display_name, "field 'tvDisplayName' and method 'onClick'");
    target.tvDisplayName = Utils.castView(view, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    view7f0906f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDisplayPhotoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.tvShopName = null;
    target.tvDisplayName = null;
    target.swipe = null;

    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
  }
}
