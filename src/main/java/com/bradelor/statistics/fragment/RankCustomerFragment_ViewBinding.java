/*
 * Connects RankCustomerFragment's annotated fields and its onViewClicked handler to views inside
 * the given source view. The constructor looks each required view up by id and casts it to the
 * field's type; for clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClicked and keeps the view in a field. unbind clears the fields, detaches those listeners
 * and must be called only once, since a second call throws IllegalStateException.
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

public class RankCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public RankCustomerFragment target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  public View view7f0908c5;

  public View view7f090682;

  public View view7f09093a;

  public View view7f0909b7;

  public View view7f090658;

  public View view7f0908da;

  public View view7f0903d0;

  public View view7f0903ca;

  public View view7f0903c6;

  public RankCustomerFragment_ViewBinding(final RankCustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout,
    // naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // The debouncing listener ignores a click arriving right after one it has just handled, so a
    // quick double tap does not open two dialogs or start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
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
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f0909b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view7f090658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    // The reset and three sort views have no field; only their listener is bound, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onViewClicked'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankCustomerFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views once they are released.
    target.tvSaleArea = null;
    target.tvChannel = null;
    target.etSearch = null;
    target.tvStartTime = null;
    target.tvUser = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.ivSale = null;
    target.ivBack = null;
    target.ivRate = null;
    target.tvBrand = null;
    target.etGoodsSearch = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the fragment.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;
    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
