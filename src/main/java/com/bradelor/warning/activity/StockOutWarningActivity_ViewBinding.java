/*
 * Connects StockOutWarningActivity to its layout. The constructor looks up each required view by
 * id, fills the activity's four view fields and wires the depot selector, back button, sort row
 * and search button to the activity's click. It keeps those four views so unbind can detach them.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StockOutWarningActivity_ViewBinding implements Unbinder {
  public StockOutWarningActivity target;

  public View view7f0908e9;

  public View view7f0905c2;

  public View view7f0903e5;

  public View view7f0908da;

  public StockOutWarningActivity_ViewBinding(final StockOutWarningActivity target, View source) {
    this.target = target;

    View view;
    // tv_sel_stock is both a bound field and a click source, so one lookup serves both, and
    // castView casts it to TextView.
    view = Utils.findRequiredView(source, R.id.tv_sel_stock, "field 'tvSelStock' and method 'click'");
    target.tvSelStock = Utils.castView(view, R.id.tv_sel_stock, "field 'tvSelStock'", TextView.class);
    view7f0908e9 = view;
    // DebouncingOnClickListener drops clicks that follow too closely. Every listener here forwards
    // to click, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.icSort = Utils.findRequiredViewAsType(source, R.id.ic_sort, "field 'icSort'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_sort has no field on the activity; it is held here only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'click'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockOutWarningActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelStock = null;
    target.etGoodsName = null;
    target.icSort = null;
    target.recyclerView = null;

    // Detaching the listeners drops these views' references back to the activity.
    view7f0908e9.setOnClickListener(null);
    view7f0908e9 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
