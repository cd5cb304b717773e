/*
 * Connects RateGoodsFragment's annotated fields to views in the given layout and sends clicks on
 * six views to onViewClicked. The constructor looks up each required view by id, casts it into the
 * fragment field, and keeps clickable views in its own fields. unbind later removes those
 * listeners and clears the fragment's fields.
 */
package com.bradelor.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class RateGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call finds it null and throws.
   */
  public RateGoodsFragment target;

  /**
   * Kept only so unbind can remove its click listener; ll_order and tv_refresh have no fragment
   * field and are reachable only through these holders.
   */
  public View view7f0908c5;

  public View view7f0908ca;

  public View view7f09070f;

  public View view7f0908da;

  public View view7f0903af;

  public View view7f09093a;

  public RateGoodsFragment_ViewBinding(final RateGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_man, "field 'tvSaleMan' and method 'onViewClicked'");
    target.tvSaleMan = Utils.castView(view, R.id.tv_sale_man, "field 'tvSaleMan'", TextView.class);
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener; the fragment attaches its text watcher in initListener.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f09093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f09070f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields before detaching the listeners, so the fragment keeps no
   * views once they are gone.
   */
  @Override
  public void unbind() {
    RateGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleArea = null;
    target.tvSaleMan = null;
    target.etSearch = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivOrder = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;
    view7f09070f.setOnClickListener(null);
    view7f09070f = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
