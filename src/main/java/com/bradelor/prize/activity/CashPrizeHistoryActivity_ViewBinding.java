/*
 * Butter Knife binding for CashPrizeHistoryActivity: the constructor finds the four required
 * views, stores them in the activity's fields and sends clicks on back to onViewClicked, and
 * unbind clears those fields and the listener.
 */
package com.bradelor.prize.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CashPrizeHistoryActivity_ViewBinding implements Unbinder {
  public CashPrizeHistoryActivity target;

  public View view7f0905c2;

  public CashPrizeHistoryActivity_ViewBinding(final CashPrizeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    // The debounced listener ignores further clicks until the current one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashPrizeHistoryActivity target = this.target;
    // A second unbind throws because target is cleared here; the back view is kept in a field only
    // so its listener can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShop = null;
    target.tvShopName = null;
    target.rcvGoods = null;
    target.refresh = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
