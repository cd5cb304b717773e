/*
 * Connects the activity's fields to views in its layout and routes ten clickable views to the
 * single onClick method. The constructor looks each view up by id, failing if a required one is
 * missing, and keeps a reference to each clickable view. unbind then clears the activity's fields,
 * detaches those listeners and drops the references, so it can run only once per binding.
 */
package com.bradelor.statistics.activity;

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

public class ShopRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  public ShopRankActivity target;

  /**
   * This field and the nine view fields after it are kept only so unbind can remove each click
   * listener.
   */
  public View tvAreaView;

  public View tvChannelView;

  public View tvStartTimeView;

  public View tvUserView;

  public View tvBrandView;

  public View finishView;

  public View refreshView;

  public View sortSaleView;

  public View sortTrView;

  public View sortMoneyView;

  /**
   * source is the root searched for every id; each description string names the field or method in
   * the error raised when a view is missing.
   */
  public ShopRankActivity_ViewBinding(final ShopRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onClick'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and keep no extra
    // reference.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSaleSort = Utils.findRequiredViewAsType(source, R.id.iv_saleSort, "field 'ivSaleSort'", ImageView.class);
    target.ivSortTr = Utils.findRequiredViewAsType(source, R.id.iv_sortTr, "field 'ivSortTr'", ImageView.class);
    target.ivSortMoney = Utils.findRequiredViewAsType(source, R.id.iv_sortMoney, "field 'ivSortMoney'", ImageView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_totalSale, "field 'tvTotalSale'", TextView.class);
    target.tvTotalTr = Utils.findRequiredViewAsType(source, R.id.tv_totalTr, "field 'tvTotalTr'", TextView.class);
    target.tvTotalMaoLi = Utils.findRequiredViewAsType(source, R.id.tv_totalMaoLi, "field 'tvTotalMaoLi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    // Views used only for clicks get no activity field here, just the handler and a reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saleSort, "method 'onClick'");
    sortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sortTr, "method 'onClick'");
    sortTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sortMoney, "method 'onClick'");
    sortMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a second call throws instead of touching views again.
    ShopRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views; any later use of these fields in the activity finds
    // null.
    target.tvArea = null;
    target.tvChannel = null;
    target.etName = null;
    target.tvStartTime = null;
    target.ivSaleSort = null;
    target.ivSortTr = null;
    target.ivSortMoney = null;
    target.rcvList = null;
    target.swipe = null;
    target.tvTotalSale = null;
    target.tvTotalTr = null;
    target.tvTotalMaoLi = null;
    target.tvUser = null;
    target.tvBrand = null;
    target.etGoodsSearch = null;

    // Each listener captures the activity through the final target parameter, so removing them
    // stops the views from holding the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    sortSaleView.setOnClickListener(null);
    sortSaleView = null;
    sortTrView.setOnClickListener(null);
    sortTrView = null;
    sortMoneyView.setOnClickListener(null);
    sortMoneyView = null;
  }
}
