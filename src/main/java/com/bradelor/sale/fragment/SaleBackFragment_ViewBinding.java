package com.bradelor.sale.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class SaleBackFragment_ViewBinding implements Unbinder {
  private SaleBackFragment target;

  private View view0;
  private View view1;
  private View view2;

  public SaleBackFragment_ViewBinding(final SaleBackFragment target, View source) {
    this.target = target;

    View view;
    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_show_stock, "field 'cbShowStock' and method 'onViewClicked'");
    target.cbShowStock = Utils.castView(view, R.id.cb_show_stock, "field 'cbShowStock'", CheckBox.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewShowStock = Utils.findRequiredView(source, R.id.view_show_stock, "field 'viewShowStock'");
    target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
    target.rootFragment = Utils.findRequiredView(source, R.id.rootFragment, "field 'rootFragment'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.tvPreType = Utils.findRequiredViewAsType(source, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsClass = null;
    target.rcvGoods = null;
    target.etSearch = null;
    target.swipe = null;
    target.cbShowStock = null;
    target.viewShowStock = null;
    target.tvGoodsClass = null;
    target.search = null;
    target.rootFragment = null;
    target.top = null;
    target.tvPreType = null;
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
