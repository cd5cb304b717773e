/*
 * Wires the views of SaleFeesInfoActivity's layout into its public fields and routes taps on
 * tv_delete and toolbar_left to onViewClicked. Every lookup is required, so a layout missing any
 * of these ids fails during construction, and the description string names the field. unbind
 * reverses all of this exactly once: it nulls the fields, detaches both click listeners and throws
 * if it is called again.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class SaleFeesInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  public SaleFeesInfoActivity target;

  /**
   * Kept only so unbind can remove the toolbar_left click listener.
   */
  public View view7f0905c2;

  /**
   * Kept only so unbind can remove the tv_delete click listener.
   */
  public View view7f0906d4;

  public SaleFeesInfoActivity_ViewBinding(final SaleFeesInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'etMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvFeesType = Utils.findRequiredViewAsType(source, R.id.tv_fees_type, "field 'tvFeesType'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvGys'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
    target.llPayInfo = Utils.findRequiredView(source, R.id.ll_pay_info, "field 'llPayInfo'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    // tv_delete is both a field and a click target. It is found once, cast to TextView and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0906d4 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not open
    // two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    // toolbar_left has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleFeesInfoActivity target = this.target;
    // A second unbind fails fast instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.etRemark = null;
    target.tvShop = null;
    target.tvFeesType = null;
    target.tvSaleType = null;
    target.tvTime = null;
    target.tvGys = null;
    target.tvUser = null;
    target.tvPayInfo = null;
    target.llPayInfo = null;
    target.line = null;
    target.llOrder = null;
    target.tvDelete = null;
    target.rcv = null;
    target.rcvOrder = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // now null.
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
