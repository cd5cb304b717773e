package com.bradelor.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;
import com.bradelor.commen.view.NumKeyBoardView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_Pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_Pay, "field 'tvGoPay'", TextView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numKeyBoardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'numKeyBoardView'", NumKeyBoardView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update_store, "field 'tvUpdateStore' and method 'onViewClicked'");
    target.tvUpdateStore = Utils.castView(view, R.id.tv_update_store, "field 'tvUpdateStore'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onViewClicked'");
    target.ivTip = view;
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStockInfo = Utils.findRequiredViewAsType(source, R.id.ll_stock_info, "field 'llStockInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'tvOutStock' and method 'onViewClicked'");
    target.tvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.tvMoney = null;
    target.tvGoPay = null;
    target.tvSort = null;
    target.numKeyBoardView = null;
    target.llMoney = null;
    target.tvUpdateStore = null;
    target.ivTip = null;
    target.llStockInfo = null;
    target.tvOutStock = null;
    target.split = null;
    target.tvDriver = null;
    target.tvAddGoods = null;
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
