/*
 * Looks up every view field of GoodsPriceFragment in the given root by layout ID, each lookup
 * required, and unbind sets all of them back to null. The fields form three price rows, Sml, Snd
 * and Frist. Each row has a unit label and sale, min, max, return, in, change and product price
 * inputs, with checkboxes, layouts and divider views around them. Field names and IDs do not
 * always share a stem, so a layout change must follow the R.id on each line rather than the field
 * name.
 */
package com.bradelor.goods.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class GoodsPriceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public GoodsPriceFragment target;

  public GoodsPriceFragment_ViewBinding(GoodsPriceFragment target, View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // tvGoodsPrice is bound to R.id.tv_goods_unit, so code that writes this field changes the view
    // with that ID.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsPrice'", TextView.class);
    // cbPriceChange, cbSaleChange and cbReturnChange are the three CheckBox fields, found by the
    // same required lookup as the inputs.
    target.cbPriceChange = Utils.findRequiredViewAsType(source, R.id.cb_price_change, "field 'cbPriceChange'", CheckBox.class);
    target.tvSmlUnit = Utils.findRequiredViewAsType(source, R.id.tv_small_unit, "field 'tvSmlUnit'", TextView.class);
    // The Sml row fields, here and in the change and product prices below, use the et_goods_* IDs
    // rather than an sml stem.
    target.etSmlSalePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_saleprice, "field 'etSmlSalePrice'", EditText.class);
    target.etSmlMinPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_minprice, "field 'etSmlMinPrice'", EditText.class);
    target.etSmlMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_maxprice, "field 'etSmlMaxPrice'", EditText.class);
    target.etSmlReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_returnprice, "field 'etSmlReturnPrice'", EditText.class);
    target.etSmlInPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_inprice, "field 'etSmlInPrice'", EditText.class);
    // The Snd row fields, here and in the change and product prices below, use the troiten IDs.
    target.tvSndUnit = Utils.findRequiredViewAsType(source, R.id.tv_troiten_unit, "field 'tvSndUnit'", TextView.class);
    target.etSndSalePrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_saleprice, "field 'etSndSalePrice'", EditText.class);
    target.etSndMinPrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_minprice, "field 'etSndMinPrice'", EditText.class);
    target.etSndMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_maxprice, "field 'etSndMaxPrice'", EditText.class);
    target.etSndReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_returnprice, "field 'etSndReturnPrice'", EditText.class);
    target.etSndInPrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_inprice, "field 'etSndInPrice'", EditText.class);
    target.etSmlChangePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_changeprice, "field 'etSmlChangePrice'", EditText.class);
    target.etSmlProductPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_productprice, "field 'etSmlProductPrice'", EditText.class);
    target.etSndChangePrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_changeprice, "field 'etSndChangePrice'", EditText.class);
    target.etSndProductPrice = Utils.findRequiredViewAsType(source, R.id.et_troiten_productprice, "field 'etSndProductPrice'", EditText.class);
    target.etFristChangePrice = Utils.findRequiredViewAsType(source, R.id.et_frist_changeprice, "field 'etFristChangePrice'", EditText.class);
    // The field is spelled etFristProsuctPrice while its ID is et_frist_productprice, so code must
    // refer to the field by this spelling.
    target.etFristProsuctPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_productprice, "field 'etFristProsuctPrice'", EditText.class);
    target.llSnd = Utils.findRequiredViewAsType(source, R.id.ll_snd, "field 'llSnd'", LinearLayout.class);
    // line, lineSnd and smlView are plain View fields found without a type check; lineSnd comes
    // from R.id.snd_view.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineSnd = Utils.findRequiredView(source, R.id.snd_view, "field 'lineSnd'");
    target.tvFristUnit = Utils.findRequiredViewAsType(source, R.id.tv_frist_unit, "field 'tvFristUnit'", TextView.class);
    target.tvFreshTime = Utils.findRequiredViewAsType(source, R.id.tv_fresh_time, "field 'tvFreshTime'", TextView.class);
    target.tvReFreshPrice = Utils.findRequiredViewAsType(source, R.id.tv_refresh_price, "field 'tvReFreshPrice'", TextView.class);
    target.etFristSalePrice = Utils.findRequiredViewAsType(source, R.id.et_frist_saleprice, "field 'etFristSalePrice'", EditText.class);
    target.etFristMinPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_minprice, "field 'etFristMinPrice'", EditText.class);
    target.etFristMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_maxprice, "field 'etFristMaxPrice'", EditText.class);
    target.etFristReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_returnprice, "field 'etFristReturnPrice'", EditText.class);
    target.etFristInPrice = Utils.findRequiredViewAsType(source, R.id.et_frist_inprice, "field 'etFristInPrice'", EditText.class);
    target.llFrist = Utils.findRequiredViewAsType(source, R.id.ll_frist, "field 'llFrist'", LinearLayout.class);
    target.smlView = Utils.findRequiredView(source, R.id.sml_view, "field 'smlView'");
    target.cbSaleChange = Utils.findRequiredViewAsType(source, R.id.cb_sale_change, "field 'cbSaleChange'", CheckBox.class);
    target.cbReturnChange = Utils.findRequiredViewAsType(source, R.id.cb_return_change, "field 'cbReturnChange'", CheckBox.class);
    // llChannnelPrice, with three n's, is bound to R.id.ll_channel_price.
    target.llChannnelPrice = Utils.findRequiredViewAsType(source, R.id.ll_channel_price, "field 'llChannnelPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPriceFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases its view from the fragment. This list must match the
    // constructor's, or a view stays referenced after unbind.
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.cbPriceChange = null;
    target.tvSmlUnit = null;
    target.etSmlSalePrice = null;
    target.etSmlMinPrice = null;
    target.etSmlMaxPrice = null;
    target.etSmlReturnPrice = null;
    target.etSmlInPrice = null;
    target.tvSndUnit = null;
    target.etSndSalePrice = null;
    target.etSndMinPrice = null;
    target.etSndMaxPrice = null;
    target.etSndReturnPrice = null;
    target.etSndInPrice = null;
    target.etSmlChangePrice = null;
    target.etSmlProductPrice = null;
    target.etSndChangePrice = null;
    target.etSndProductPrice = null;
    target.etFristChangePrice = null;
    target.etFristProsuctPrice = null;
    target.llSnd = null;
    target.line = null;
    target.lineSnd = null;
    target.tvFristUnit = null;
    target.tvFreshTime = null;
    target.tvReFreshPrice = null;
    target.etFristSalePrice = null;
    target.etFristMinPrice = null;
    target.etFristMaxPrice = null;
    target.etFristReturnPrice = null;
    target.etFristInPrice = null;
    target.llFrist = null;
    target.smlView = null;
    target.cbSaleChange = null;
    target.cbReturnChange = null;
    target.llChannnelPrice = null;
  }
}
