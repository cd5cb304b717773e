/*
 * Connects RankGoodsFragment to its layout. The constructor finds each view by id in source,
 * stores it in the matching fragment field, and for the eight clickable views installs a
 * debouncing listener that forwards to onViewClicked. Those eight views are also kept in fields of
 * this class, since unbind must reach them to remove their listeners after the fragment's fields
 * are cleared. Header views read in initData are not touched here.
 */
package com.bradelor.statistics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class RankGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public RankGoodsFragment target;

  /**
   * This and the seven fields below hold the clickable views, one for each id in onViewClicked's
   * list, so unbind can detach their listeners.
   */
  public View view2131298501;

  public View view2131297922;

  public View view2131298618;

  public View view2131298743;

  public View view2131298522;

  public View view2131297222;

  public View view2131297191;

  public View view2131297223;

  public RankGoodsFragment_ViewBinding(final RankGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from source;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view2131298501 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound by findRequiredViewAsType alone and get no field in
    // this class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
    target.ivRateMl = Utils.findRequiredViewAsType(source, R.id.iv_rate_ml, "field 'ivRateMl'", ImageView.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    // tv_refresh and the three sort headers have no fragment field; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maoli, "method 'onViewClicked'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_money, "method 'onViewClicked'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_ml, "method 'onViewClicked'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankGoodsFragment target = this.target;
    // A second unbind throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds its views.
    target.tvSaleArea = null;
    target.tvChannel = null;
    target.etSearch = null;
    target.tvStartTime = null;
    target.tvUser = null;
    target.rcv = null;
    target.swipeRefresh = null;
    target.ivMoney = null;
    target.ivRate = null;
    target.ivRateMl = null;
    target.hs = null;

    // Each clickable view loses its listener, then this class drops its reference.
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131298618.setOnClickListener(null);
    view2131298618 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
  }
}
