/*
 * Links CangKuListActivity's three view fields to its layout. It sends clicks on tvStockType,
 * back, add and add_car to onViewClicked through debouncing listeners. Those four views are kept
 * in view7f… fields so unbind can detach them.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CangKuListActivity_ViewBinding implements Unbinder {
  public CangKuListActivity target;

  public View view7f090950;

  public View view7f0905fd;

  public View view7f090600;

  public View view7f0905c2;

  public CangKuListActivity_ViewBinding(final CangKuListActivity target, View source) {
    this.target = target;

    View view;
    // tvStockType is both a bound field and a click source; the view is stored before its listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.tvStockType, "field 'tvStockType' and method 'onViewClicked'");
    target.tvStockType = Utils.castView(view, R.id.tvStockType, "field 'tvStockType'", TextView.class);
    view7f090950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvStock = Utils.findRequiredViewAsType(source, R.id.rcvStock, "field 'rcvStock'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Back, add and add_car are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClicked'");
    view7f090600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run once only: target is cleared first, and a second call throws. The three activity
   * fields are nulled, then each of the four kept views loses its listener and its reference.
   */
  @Override
  public void unbind() {
    CangKuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockType = null;
    target.rcvStock = null;
    target.swipe = null;

    view7f090950.setOnClickListener(null);
    view7f090950 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090600.setOnClickListener(null);
    view7f090600 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
