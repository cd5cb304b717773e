package com.bradelor.sale.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class ReturnGoodsFragment_ViewBinding implements Unbinder {
  private ReturnGoodsFragment target;

  public ReturnGoodsFragment_ViewBinding(final ReturnGoodsFragment target, View source) {
    this.target = target;

    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsClass = null;
    target.rcvGoods = null;
    target.swipe = null;
  }
}
