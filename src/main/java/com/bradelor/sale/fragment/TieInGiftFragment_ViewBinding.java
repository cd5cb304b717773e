/*
 * Binds the two RecyclerViews of a TieInGiftFragment from its layout and nulls them in unbind(). A
 * lookup throws if the id is missing or is not a RecyclerView.
 */
package com.bradelor.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;


public class TieInGiftFragment_ViewBinding implements Unbinder {
  public TieInGiftFragment target;

  public TieInGiftFragment_ViewBinding(TieInGiftFragment target, View source) {
    this.target = target;

    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TieInGiftFragment target = this.target;
    // this.target acts as the bound flag, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsClass = null;
    target.rcvGoods = null;
  }
}
