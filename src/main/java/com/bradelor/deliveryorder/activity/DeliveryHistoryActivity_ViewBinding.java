package com.bradelor.deliveryorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class DeliveryHistoryActivity_ViewBinding implements Unbinder {
  private DeliveryHistoryActivity target;

  private View view0;
  private View view1;
  private View view2;
  private View view3;

  public DeliveryHistoryActivity_ViewBinding(final DeliveryHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    target.tvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_pay_money, "field 'tvAllPayMoney'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_GoodsName, "field 'etGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.tvAllMoney = null;
    target.tvAllPayMoney = null;
    target.etShopName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etGoodsName = null;
    target.tvSearch = null;
    target.rcvOrder = null;
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
