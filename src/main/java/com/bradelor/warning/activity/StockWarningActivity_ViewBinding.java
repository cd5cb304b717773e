/*
 * Connects StockWarningActivity to its layout with ButterKnife. The constructor finds each
 * required view in source and stores it in the activity's fields. Each clickable view gets a
 * debouncing listener that calls the activity's click with the tapped view. Each clickable view is
 * also kept in a field of this class so unbind can remove its listener. unbind may be called once;
 * a second call throws.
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

public class StockWarningActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  public StockWarningActivity target;

  public View view7f0908e9;

  public View view7f090400;

  public View view7f0905c2;

  public View view7f0903e5;

  public View view7f0908da;

  public StockWarningActivity_ViewBinding(final StockWarningActivity target, View source) {
    this.target = target;

    View view;
    // tv_sel_stock is both a field and a click target, so it is found as a plain view, cast to
    // TextView, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sel_stock, "field 'tvSelStock' and method 'click'");
    target.tvSelStock = Utils.castView(view, R.id.tv_sel_stock, "field 'tvSelStock'", TextView.class);
    view7f0908e9 = view;
    // Debouncing drops a tap that follows another too quickly, and every listener forwards the
    // view so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'click'");
    target.llType = view;
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.icSort = Utils.findRequiredViewAsType(source, R.id.ic_sort, "field 'icSort'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // toolbar_left, ll_sort and tv_search only take clicks and are not assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    StockWarningActivity target = this.target;
    // The target is cleared before the views, so a second unbind fails at once instead of touching
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelStock = null;
    target.tvType = null;
    target.llType = null;
    target.etGoodsName = null;
    target.icSort = null;
    target.recyclerView = null;

    // Each stored view loses its listener so it no longer calls into the activity.
    view7f0908e9.setOnClickListener(null);
    view7f0908e9 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
