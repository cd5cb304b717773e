/*
 * Butter Knife binding for CashPrizeCarActivity: the constructor looks up each required view,
 * stores it in the activity's fields and routes clicks on tv_right, back and submit to onClick,
 * and unbind reverses that. The three click views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.bradelor.prize.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CashPrizeCarActivity_ViewBinding implements Unbinder {
  public CashPrizeCarActivity target;

  public View view7f090698;

  public View view7f0905c2;

  public View view7f090956;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has another type,
   * so layout ids and field types must stay in step.
   */
  public CashPrizeCarActivity_ViewBinding(final CashPrizeCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // tv_right is both a bound field and a click source, so it is found once and then cast, giving
    // one view for both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090698 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, which limits rapid double taps before the activity's own isSubmitting guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.tvMoneyT = Utils.findRequiredViewAsType(source, R.id.tv_money_t, "field 'tvMoneyT'", TextView.class);
    target.tvMoneyC = Utils.findRequiredViewAsType(source, R.id.tv_money_c, "field 'tvMoneyC'", TextView.class);
    target.tvMoneyCash = Utils.findRequiredViewAsType(source, R.id.tv_money_cash, "field 'tvMoneyCash'", TextView.class);
    target.tvGoodsT = Utils.findRequiredViewAsType(source, R.id.tv_goods_t, "field 'tvGoodsT'", TextView.class);
    target.tvGoodsC = Utils.findRequiredViewAsType(source, R.id.tv_goods_c, "field 'tvGoodsC'", TextView.class);
    target.tvGoodsCash = Utils.findRequiredViewAsType(source, R.id.tv_goods_cash, "field 'tvGoodsCash'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target first so a second unbind throws, then nulls every view field and removes the
    // listeners so the views no longer reach the activity.
    CashPrizeCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShop = null;
    target.tvRight = null;
    target.rcvGoods = null;
    target.tvMoneyT = null;
    target.tvMoneyC = null;
    target.tvMoneyCash = null;
    target.tvGoodsT = null;
    target.tvGoodsC = null;
    target.tvGoodsCash = null;
    target.etRemark = null;

    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
  }
}
