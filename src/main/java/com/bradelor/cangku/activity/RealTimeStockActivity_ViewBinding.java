/*
 * Connects RealTimeStockActivity to its inflated layout. The constructor looks up each required
 * view under source, stores the typed views in the activity's fields, and routes clicks from ten
 * views to the single onViewClicked(View), which has to tell them apart by view id. The View
 * fields keep every clicked view so that unbind can detach its listener later. unbind may run only
 * once per binding; a second call throws.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class RealTimeStockActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  public RealTimeStockActivity target;

  public View tvStockView;

  public View tvClassView;

  public View tvBrandView;

  public View tvStockTypeView;

  public View tvStockMoneyView;

  public View btnEditView;

  /**
   * clickView1 to clickView4 hold toolbar_left, iv_scan, btn_search and toolbar_right. These views
   * only carry a click listener and have no field on the activity.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public RealTimeStockActivity_ViewBinding(RealTimeStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. A layout that lacks any of these ids therefore fails here instead of leaving a null
    // field to fail later.
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled and re-enabled on a later main-thread pass. A quick double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_type, "field 'tvStockType' and method 'onViewClicked'");
    target.tvStockType = Utils.castView(view, R.id.tv_stock_type, "field 'tvStockType'", TextView.class);
    tvStockTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_money, "field 'tvStockMoney' and method 'onViewClicked'");
    target.tvStockMoney = Utils.castView(view, R.id.tv_stock_money, "field 'tvStockMoney'", TextView.class);
    tvStockMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored, after a checked cast to the given class. They get no click
    // listener and no View field here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvNum'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // editStock, llBottom and flStockType are kept as plain View, so no cast is done and any view
    // type in the layout fits.
    target.editStock = Utils.findRequiredView(source, R.id.edit_stock, "field 'editStock'");
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.flStockType = Utils.findRequiredView(source, R.id.fl_stock_type, "field 'flStockType'");
    // The layout id is btn while the field is btnEdit. Renaming either side must keep this pair in
    // step, along with the description string.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealTimeStockActivity target = this.target;
    // A second call finds target null and throws, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that the check above trips on any later call.
    this.target = null;

    target.tvStock = null;
    target.tvClass = null;
    target.tvBrand = null;
    target.tvStockType = null;
    target.tvStockMoney = null;
    target.tvLeft = null;
    target.tvNum = null;
    target.etSearch = null;
    target.rcvGoods = null;
    target.tvGoodsPrice = null;
    target.editStock = null;
    target.llBottom = null;
    target.flStockType = null;
    target.btnEdit = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners stops the views from keeping the activity reachable after unbind.
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvStockTypeView.setOnClickListener(null);
    tvStockTypeView = null;
    tvStockMoneyView.setOnClickListener(null);
    tvStockMoneyView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
