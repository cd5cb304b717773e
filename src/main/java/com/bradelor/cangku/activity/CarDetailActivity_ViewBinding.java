/*
 * Binds CarDetailActivity's annotated fields to the views under a given root and routes clicks on
 * five views to onViewClicked; unbind undoes all of it. The constructor looks up each view by id
 * and casts it where the field has a concrete type. It keeps each clickable view in its own field
 * so unbind can later remove that view's listener. unbind clears the target's fields and the
 * listeners and can run only once, because a second call throws IllegalStateException.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  public CarDetailActivity target;

  /**
   * This and the four fields below each hold one clickable view, kept only so unbind can detach
   * its listener.
   */
  public View view7f090568;

  public View view7f090360;

  public View view7f0905fa;

  public View view7f0903cd;

  public View view7f0905c2;

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.et_activity_cangku_detail_name = Utils.findRequiredViewAsType(source, R.id.et_activity_cangku_detail_name, "field 'et_activity_cangku_detail_name'", EditText.class);
    target.et_activity_cangku_detail_car_name = Utils.findRequiredViewAsType(source, R.id.et_activity_cangku_detail_car_name, "field 'et_activity_cangku_detail_car_name'", EditText.class);
    // This view is both a field and a click source. It is looked up once, cast for the field, and
    // kept as a raw View for its listener.
    view = Utils.findRequiredView(source, R.id.spinner_sale_type, "field 'spinner_sale_type' and method 'onViewClicked'");
    target.spinner_sale_type = Utils.castView(view, R.id.spinner_sale_type, "field 'spinner_sale_type'", TextView.class);
    view7f090568 = view;
    // Every listener forwards to the single onViewClicked, which tells the views apart by id. The
    // debouncing base class drops a click that follows another too quickly, so a double tap on
    // save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cangku_detail_ordero, "field 'll_activity_cangku_detail_ordero' and method 'onViewClicked'");
    target.ll_activity_cangku_detail_ordero = Utils.castView(view, R.id.ll_activity_cangku_detail_ordero, "field 'll_activity_cangku_detail_ordero'", LinearLayout.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_activity_cangku_detail_ordero_on = Utils.findRequiredViewAsType(source, R.id.tv_activity_cangku_detail_ordero_on, "field 'tv_activity_cangku_detail_ordero_on'", TextView.class);
    target.tv_activity_cangku_detail_ordero_stop = Utils.findRequiredViewAsType(source, R.id.tv_activity_cangku_detail_ordero_stop, "field 'tv_activity_cangku_detail_ordero_stop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_cangku_detail_save, "field 'tv_activity_cangku_detail_save' and method 'onViewClicked'");
    target.tv_activity_cangku_detail_save = Utils.castView(view, R.id.tv_activity_cangku_detail_save, "field 'tv_activity_cangku_detail_save'", TextView.class);
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFukucun = Utils.findRequiredViewAsType(source, R.id.cbFukucun, "field 'cbFukucun'", CheckBox.class);
    target.cbUse = Utils.findRequiredViewAsType(source, R.id.cbUse, "field 'cbUse'", CheckBox.class);
    target.cbXianzhi = Utils.findRequiredViewAsType(source, R.id.cbXianzhi, "field 'cbXianzhi'", CheckBox.class);
    target.etStockMoney = Utils.findRequiredViewAsType(source, R.id.etStockMoney, "field 'etStockMoney'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    // llRight is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
    target.llRight = view;
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_left has no field on the target and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target first, so a repeated call fails fast instead of clearing twice.
   */
  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_activity_cangku_detail_name = null;
    target.et_activity_cangku_detail_car_name = null;
    target.spinner_sale_type = null;
    target.ll_activity_cangku_detail_ordero = null;
    target.tv_activity_cangku_detail_ordero_on = null;
    target.tv_activity_cangku_detail_ordero_stop = null;
    target.tv_activity_cangku_detail_save = null;
    target.cbFukucun = null;
    target.cbUse = null;
    target.cbXianzhi = null;
    target.etStockMoney = null;
    target.tvClear = null;
    target.llRight = null;

    // Removing the listeners drops the views' references to the activity, whose fields were nulled
    // above.
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
