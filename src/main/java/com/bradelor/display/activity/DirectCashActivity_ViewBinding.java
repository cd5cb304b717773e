/*
 * Connects a DirectCashActivity's view fields and click handling to the views inside a given
 * source view, and later disconnects them. The constructor finds each required view by resource id
 * and casts it where the field has a specific type. For five clickable views it installs a
 * debouncing listener that forwards to target.onViewClicked, and it keeps those views so unbind
 * can detach them. unbind must come after construction and may run only once, because it clears
 * target before nulling the activity's fields and the listener holders.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DirectCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  public DirectCashActivity target;

  /**
   * The view fields from here on keep each clicked view so unbind can remove its listener without
   * finding the view again.
   */
  public View view7f09082a;
  public View view7f0906fd;
  public View view7f0905c2;
  public View view7f090083;
  public View view7f090099;

  /**
   * Utils.findRequiredView fails with an exception when an id is absent from source, so the layout
   * must contain every view listed here.
   */
  public DirectCashActivity_ViewBinding(final DirectCashActivity target, View source) {
    this.target = target;

    View view;
    target.tvDisplayTitle = Utils.findRequiredViewAsType(source, R.id.tv_display_title, "field 'tvDisplayTitle'", TextView.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.tvCarStock = Utils.findRequiredViewAsType(source, R.id.tv_car_stock, "field 'tvCarStock'", TextView.class);
    target.cbPreSale = Utils.findRequiredViewAsType(source, R.id.cb_pre_sale, "field 'cbPreSale'", CheckBox.class);
    // A single lookup serves both the tvOutStock field and its click handler; castView then checks
    // that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'tvOutStock' and method 'onViewClicked'");
    target.tvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
    view7f09082a = view;
    // Every handler forwards to the same onViewClicked, which has to tell the views apart by id;
    // the debouncing base drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.llSaleType = Utils.findRequiredView(source, R.id.ll_sale_type, "field 'llSaleType'");
    target.llSale = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llPre = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre'");
    // The back, btn_sub and btn_cash_history views only take clicks, so only their listener holder
    // is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_history, "method 'onViewClicked'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectCashActivity target = this.target;
    // A second unbind call lands here and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayTitle = null;
    target.cbSale = null;
    target.tvCarStock = null;
    target.cbPreSale = null;
    target.tvOutStock = null;
    target.tvDriver = null;
    target.rcvGoods = null;
    target.llSaleType = null;
    target.llSale = null;
    target.llPre = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity.
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
