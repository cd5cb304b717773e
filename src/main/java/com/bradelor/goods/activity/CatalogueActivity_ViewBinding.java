/*
 * Butter Knife binding for CatalogueActivity. The constructor looks up each required view in
 * source, writes it into the activity's fields, and gives the clickable views debounced listeners
 * that all forward to onViewClicked. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.bradelor.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class CatalogueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public CatalogueActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  public View tvGoodsClassView;

  public View ivScanView;

  public View topLeftView;

  public View backView;

  public View searchView;

  /**
   * findRequiredView throws if the layout lacks an id, so a layout change that drops one of these
   * views fails here rather than with a later null field.
   */
  public CatalogueActivity_ViewBinding(final CatalogueActivity target, View source) {
    this.target = target;

    target.tvPreType = Utils.findRequiredViewAsType(source, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
    target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    tvGoodsClassView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, which prevents double launches from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.rcv_goods_brand, "field 'rcvGoodsBrand'", RecyclerView.class);
    target.viewShowStock = Utils.findRequiredView(source, R.id.view_show_stock, "field 'viewShowStock'");
    target.llBar = Utils.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // top_left, back and iv_search have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreType = null;
    target.tvGoodsClass = null;
    target.ivScan = null;
    target.etSearch = null;
    target.rcvGoodsBrand = null;
    target.viewShowStock = null;
    target.llBar = null;
    target.llBottom = null;
    target.rcvGoods = null;
    target.top = null;
    target.swipe = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // their click handlers.
    tvGoodsClassView.setOnClickListener(null);
    tvGoodsClassView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
