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

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  private View view0;
  private View view1;
  private View view2;

  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_show_stock, "field 'cbShowStock' and method 'onViewClicked'");
    target.cbShowStock = Utils.castView(view, R.id.cb_show_stock, "field 'cbShowStock'", CheckBox.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreType = Utils.findRequiredViewAsType(source, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
    target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    target.rootFragment = Utils.findRequiredView(source, R.id.root_fragment, "field 'rootFragment'");
    target.viewShowStock = Utils.findRequiredView(source, R.id.view_show_stock, "field 'viewShowStock'");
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
    SaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.rcvGoodsClass = null;
    target.rcvGoods = null;
    target.swipe = null;
    target.etSearch = null;
    target.search = null;
    target.cbShowStock = null;
    target.tvPreType = null;
    target.tvGoodsClass = null;
    target.rootFragment = null;
    target.viewShowStock = null;
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
