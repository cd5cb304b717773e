/*
 * Connects PrintSettingActivity to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the activity's public fields. For the seven click targets it also
 * installs a listener that forwards to target.onClick, and it keeps those views in the Binding
 * fields. unbind later clears the activity fields and removes those listeners, and it may be
 * called only once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  public PrintSettingActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  public View btnBinding;

  public View rbProductBinding;

  public View rbProductPigBinding;

  public View finishBinding;

  public View chooseBluthBinding;

  public View reduceBinding;

  public View addBinding;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw rather
   * than leave a field null. The description strings are used in that error message.
   */
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rpPrintWidth = Utils.findRequiredViewAsType(source, R.id.rp_print_width, "field 'rpPrintWidth'", LinearLayout.class);
    target.rb80s = Utils.findRequiredViewAsType(source, R.id.rb_80s, "field 'rb80s'", RadioButton.class);
    target.rb58 = Utils.findRequiredViewAsType(source, R.id.rb_58, "field 'rb58'", RadioButton.class);
    target.rb80 = Utils.findRequiredViewAsType(source, R.id.rb_80, "field 'rb80'", RadioButton.class);
    target.rb110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb110'", RadioButton.class);
    // btn is both a field and a click target, so the view is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnBinding = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
    // finished being handled, and otherwise calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvBluth = Utils.findRequiredViewAsType(source, R.id.rcv_bluth, "field 'rcvBluth'", RecyclerView.class);
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", RecyclerView.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbShopNameSmall = Utils.findRequiredViewAsType(source, R.id.rb_shop_name_small, "field 'rbShopNameSmall'", RadioButton.class);
    target.rbShopNameBig = Utils.findRequiredViewAsType(source, R.id.rb_shop_name_big, "field 'rbShopNameBig'", RadioButton.class);
    target.rbShopNameBigMax = Utils.findRequiredViewAsType(source, R.id.rb_shop_name_big_max, "field 'rbShopNameBigMax'", RadioButton.class);
    // line1, rpProduct and line are stored as plain View with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.rb_product, "field 'rbProduct' and method 'onClick'");
    target.rbProduct = Utils.castView(view, R.id.rb_product, "field 'rbProduct'", CheckBox.class);
    rbProductBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_product_pig, "field 'rbProductPig' and method 'onClick'");
    target.rbProductPig = Utils.castView(view, R.id.rb_product_pig, "field 'rbProductPig'", CheckBox.class);
    rbProductPigBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rpProduct = Utils.findRequiredView(source, R.id.rp_product, "field 'rpProduct'");
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.cbBarcode = Utils.findRequiredViewAsType(source, R.id.cb_barcode, "field 'cbBarcode'", CheckBox.class);
    target.cbCodeNum = Utils.findRequiredViewAsType(source, R.id.cb_code_num, "field 'cbCodeNum'", CheckBox.class);
    target.cbDay = Utils.findRequiredViewAsType(source, R.id.cb_day, "field 'cbDay'", CheckBox.class);
    target.cbPhone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cbPhone'", CheckBox.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    target.cbPrintCode = Utils.findRequiredViewAsType(source, R.id.cb_print_code, "field 'cbPrintCode'", CheckBox.class);
    target.cbPrintSmlCode = Utils.findRequiredViewAsType(source, R.id.cb_print_sml_code, "field 'cbPrintSmlCode'", CheckBox.class);
    target.cbPrintMoney = Utils.findRequiredViewAsType(source, R.id.cb_print_money, "field 'cbPrintMoney'", CheckBox.class);
    // finish, choose_bluth, reduce and add have click handlers but no activity field, so only the
    // view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_bluth, "method 'onClick'");
    chooseBluthBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onClick'");
    reduceBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first means a repeated call fails at the check
    // instead of unbinding twice.
    PrintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.rpPrintWidth = null;
    target.rb80s = null;
    target.rb58 = null;
    target.rb80 = null;
    target.rb110 = null;
    target.btn = null;
    target.rcvBluth = null;
    target.rcvType = null;
    target.etPrintNum = null;
    target.rbSmall = null;
    target.rbBig = null;
    target.rbShopNameSmall = null;
    target.rbShopNameBig = null;
    target.rbShopNameBigMax = null;
    target.line1 = null;
    target.rbProduct = null;
    target.rbProductPig = null;
    target.rpProduct = null;
    target.llProduct = null;
    target.line = null;
    target.cbBarcode = null;
    target.cbCodeNum = null;
    target.cbDay = null;
    target.cbPhone = null;
    target.cbPrice = null;
    target.cbPrintCode = null;
    target.cbPrintSmlCode = null;
    target.cbPrintMoney = null;

    // Removing the listeners stops these views from calling back into the activity.
    btnBinding.setOnClickListener(null);
    btnBinding = null;
    rbProductBinding.setOnClickListener(null);
    rbProductBinding = null;
    rbProductPigBinding.setOnClickListener(null);
    rbProductPigBinding = null;
    finishBinding.setOnClickListener(null);
    finishBinding = null;
    chooseBluthBinding.setOnClickListener(null);
    chooseBluthBinding = null;
    reduceBinding.setOnClickListener(null);
    reduceBinding = null;
    addBinding.setOnClickListener(null);
    addBinding = null;
  }
}
