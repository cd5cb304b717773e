/*
 * Connects the views of OrderSettlementActivity's layout to its fields and sends clicks on four of
 * them to its onViewClicked, then undoes both in unbind. The constructor finds each view by id in
 * source. It assigns five fields on the target and keeps the four clickable views in its own
 * fields so unbind can later detach their listeners. unbind may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.bradelor.sale.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

/**
 * Holds the target and the clickable views only between construction and unbind; unbind nulls them
 * all so the activity's views are no longer referenced from here.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  public OrderSettlementActivity target;

  public View view7f090698;

  public View view7f0905c2;

  public View view7f090082;

  public View view7f09009a;

  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    // tv_pre_print is both a field and a click target, so it is found untyped first, cast for the
    // field and then reused for the listener; a missing id throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_pre_print, "field 'tvPrePrint' and method 'onViewClicked'");
    target.tvPrePrint = Utils.castView(view, R.id.tv_pre_print, "field 'tvPrePrint'", TextView.class);
    view7f090698 = view;
    // All four listeners pass the view to the same onViewClicked, which must tell them apart by
    // id; the debouncing listener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvSalemanName = Utils.findRequiredViewAsType(source, R.id.tv_saleman_name, "field 'tvSalemanName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rcvShopList = Utils.findRequiredViewAsType(source, R.id.rcv_shop_list, "field 'rcvShopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_near, "method 'onViewClicked'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onViewClicked'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSettlementActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrePrint = null;
    target.tvShopName = null;
    target.tvSalemanName = null;
    target.tvOrderTime = null;
    target.rcvShopList = null;

    // Each listener is removed before its view is dropped, so the view no longer holds a listener
    // that references the activity.
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
