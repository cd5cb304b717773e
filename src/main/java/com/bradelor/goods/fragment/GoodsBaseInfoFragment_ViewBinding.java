/*
 * Binds views from the fragment's layout to fields of GoodsBaseInfoFragment and routes taps on
 * eight of them to the fragment's onViewClicked, then undoes both in unbind. The constructor looks
 * up each id under the given root view with ButterKnife's Utils helpers, which throw if a view is
 * missing or has the wrong type, so the layout must contain every id used here. The eight
 * clickable views are also held in fields of this object so unbind can still detach their
 * listeners after it has nulled the target's fields. unbind may run only once; a second call
 * throws.
 */
package com.bradelor.goods.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class GoodsBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public GoodsBaseInfoFragment target;

  /**
   * Kept only so unbind can clear the listener. The fragment has its own copy of this view in
   * tvGoodsClass, but unbind nulls that copy before it removes listeners.
   */
  public View viewGoodsClass;

  public View viewGoodsBrand;

  /**
   * viewClick1 to viewClick6 hold views that have a click listener but no field on the fragment,
   * so these fields are the only handle unbind has on them.
   */
  public View viewClick1;

  public View viewClick2;

  public View viewClick3;

  public View viewClick4;

  public View viewClick5;

  public View viewClick6;

  /**
   * source is the root view that is searched. The string passed with each lookup names the field
   * or method involved and ends up in the error thrown when that id is absent or has the wrong
   * type.
   */
  public GoodsBaseInfoFragment_ViewBinding(final GoodsBaseInfoFragment target, View source) {
    this.target = target;

    // Reused local for views that need both a field assignment and a click listener.
    View view;
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsSpec = Utils.findRequiredViewAsType(source, R.id.etGoodsSpec, "field 'etGoodsSpec'", EditText.class);
    target.etGoodsHelpCode = Utils.findRequiredViewAsType(source, R.id.et_goods_helpCode, "field 'etGoodsHelpCode'", EditText.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    // The lookup is split into findRequiredView and castView so the same untyped View can be
    // stored and given a listener. castView checks that the view is a TextView before it is
    // assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_goods_class, "field 'tvGoodsClass' and method 'onViewClicked'");
    target.tvGoodsClass = Utils.castView(view, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
    viewGoodsClass = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // the fragment must tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_brand, "field 'tvGoodsBrand' and method 'onViewClicked'");
    target.tvGoodsBrand = Utils.castView(view, R.id.tv_goods_brand, "field 'tvGoodsBrand'", TextView.class);
    viewGoodsBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmlUnit = Utils.findRequiredViewAsType(source, R.id.etSmlUnit, "field 'etSmlUnit'", EditText.class);
    target.etGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_goods_remark, "field 'etGoodsRemark'", EditText.class);
    target.cbDefultSml = Utils.findRequiredViewAsType(source, R.id.cb_defult_sml, "field 'cbDefultSml'", RadioButton.class);
    target.etSmlBarcode = Utils.findRequiredViewAsType(source, R.id.etSmlBarcode, "field 'etSmlBarcode'", EditText.class);
    target.etFristUnit = Utils.findRequiredViewAsType(source, R.id.etFristUnit, "field 'etFristUnit'", EditText.class);
    target.cbDefultFrist = Utils.findRequiredViewAsType(source, R.id.cb_defult_frist, "field 'cbDefultFrist'", RadioButton.class);
    target.llFrist = Utils.findRequiredViewAsType(source, R.id.ll_frist, "field 'llFrist'", LinearLayout.class);
    target.etFristBarcode = Utils.findRequiredViewAsType(source, R.id.etFristBarcode, "field 'etFristBarcode'", EditText.class);
    target.llFristBarcode = Utils.findRequiredViewAsType(source, R.id.ll_frist_barcode, "field 'llFristBarcode'", LinearLayout.class);
    target.etSndUnit = Utils.findRequiredViewAsType(source, R.id.etSndUnit, "field 'etSndUnit'", EditText.class);
    target.cbDefultSnd = Utils.findRequiredViewAsType(source, R.id.cb_defult_snd, "field 'cbDefultSnd'", RadioButton.class);
    target.llSnd = Utils.findRequiredViewAsType(source, R.id.ll_snd, "field 'llSnd'", LinearLayout.class);
    target.etSndBarcode = Utils.findRequiredViewAsType(source, R.id.etSndBarcode, "field 'etSndBarcode'", EditText.class);
    target.llSndBarcode = Utils.findRequiredViewAsType(source, R.id.ll_snd_barcode, "field 'llSndBarcode'", LinearLayout.class);
    target.llFristNum = Utils.findRequiredViewAsType(source, R.id.ll_frist_num, "field 'llFristNum'", LinearLayout.class);
    target.llSndNum = Utils.findRequiredViewAsType(source, R.id.ll_snd_num, "field 'llSndNum'", LinearLayout.class);
    target.tvGoodsFristUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_frist_unit, "field 'tvGoodsFristUnit'", TextView.class);
    target.etFristNum = Utils.findRequiredViewAsType(source, R.id.etFristNum, "field 'etFristNum'", EditText.class);
    target.tvSmlUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_smlUnit1, "field 'tvSmlUnit1'", TextView.class);
    target.tvGoodsSndUnit = Utils.findRequiredViewAsType(source, R.id.tv_GoodsSndUnit, "field 'tvGoodsSndUnit'", TextView.class);
    target.etSndNum = Utils.findRequiredViewAsType(source, R.id.etSndNum, "field 'etSndNum'", EditText.class);
    target.tvSmlUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_smlUnit2, "field 'tvSmlUnit2'", TextView.class);
    target.etGoodsProduct = Utils.findRequiredViewAsType(source, R.id.et_goods_product, "field 'etGoodsProduct'", EditText.class);
    target.etGoodsProductYear = Utils.findRequiredViewAsType(source, R.id.et_goods_product_year, "field 'etGoodsProductYear'", EditText.class);
    target.etGoodsProductMonth = Utils.findRequiredViewAsType(source, R.id.et_goods_product_month, "field 'etGoodsProductMonth'", EditText.class);
    target.etGoodsProductWarn = Utils.findRequiredViewAsType(source, R.id.et_goods_product_warn, "field 'etGoodsProductWarn'", EditText.class);
    target.cbSaleChoseProduct = Utils.findRequiredViewAsType(source, R.id.cb_sale_chose_product, "field 'cbSaleChoseProduct'", CheckBox.class);
    target.cbShopSale = Utils.findRequiredViewAsType(source, R.id.cb_shop_sale, "field 'cbShopSale'", CheckBox.class);
    target.cbWebSale = Utils.findRequiredViewAsType(source, R.id.cb_web_sale, "field 'cbWebSale'", CheckBox.class);
    // These six views are wired only for clicks. The message names only the method because no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_smlUnit, "method 'onViewClicked'");
    viewClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smlScanCode, "method 'onViewClicked'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fristUnit, "method 'onViewClicked'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fristScanCode, "method 'onViewClicked'");
    viewClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sndUnit, "method 'onViewClicked'");
    viewClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sndScanCode, "method 'onViewClicked'");
    viewClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls this.target before doing anything else, so a second call
   * hits the guard below. It then clears every bound field on the fragment and removes all eight
   * listeners.
   */
  @Override
  public void unbind() {
    GoodsBaseInfoFragment target = this.target;
    // Fires when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, fragment code that touches any of these fields sees null, so the fragment
    // must not use them once unbind has run.
    target.etGoodsName = null;
    target.etGoodsSpec = null;
    target.etGoodsHelpCode = null;
    target.etGoodsCode = null;
    target.tvGoodsClass = null;
    target.tvGoodsBrand = null;
    target.etSmlUnit = null;
    target.etGoodsRemark = null;
    target.cbDefultSml = null;
    target.etSmlBarcode = null;
    target.etFristUnit = null;
    target.cbDefultFrist = null;
    target.llFrist = null;
    target.etFristBarcode = null;
    target.llFristBarcode = null;
    target.etSndUnit = null;
    target.cbDefultSnd = null;
    target.llSnd = null;
    target.etSndBarcode = null;
    target.llSndBarcode = null;
    target.llFristNum = null;
    target.llSndNum = null;
    target.tvGoodsFristUnit = null;
    target.etFristNum = null;
    target.tvSmlUnit1 = null;
    target.tvGoodsSndUnit = null;
    target.etSndNum = null;
    target.tvSmlUnit2 = null;
    target.etGoodsProduct = null;
    target.etGoodsProductYear = null;
    target.etGoodsProductMonth = null;
    target.etGoodsProductWarn = null;
    target.cbSaleChoseProduct = null;
    target.cbShopSale = null;
    target.cbWebSale = null;

    // Listeners are removed through this object's own fields. The fragment's tvGoodsClass and
    // tvGoodsBrand were nulled just above, and the six viewClick views were never stored on the
    // fragment. Each field is nulled after its listener is cleared.
    viewGoodsClass.setOnClickListener(null);
    viewGoodsClass = null;
    viewGoodsBrand.setOnClickListener(null);
    viewGoodsBrand = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;
    viewClick4.setOnClickListener(null);
    viewClick4 = null;
    viewClick5.setOnClickListener(null);
    viewClick5 = null;
    viewClick6.setOnClickListener(null);
    viewClick6 = null;
  }
}
