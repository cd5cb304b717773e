/*
 * Links CangKuDetailActivity's public view fields to the views in its layout and sends clicks on
 * five of them to onViewClicked. The constructor looks up each view by id. Each clickable view is
 * kept in a view7f… field, so unbind can remove its listener and then clear the activity's fields.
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

public class CangKuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public CangKuDetailActivity target;

  /**
   * Holds the back view, which has no field in the activity and is only kept here for listener
   * removal.
   */
  public View view7f0905c2;

  public View view7f090739;

  public View view7f0903cd;

  public View view7f090360;

  public View view7f0905fa;

  /**
   * Uses ButterKnife's required lookups, which throw if an id is missing from source or has the
   * wrong type, so the layout must contain every bound id.
   */
  public CangKuDetailActivity_ViewBinding(final CangKuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.et_activity_cangku_detail_name = Utils.findRequiredViewAsType(source, R.id.et_activity_cangku_detail_name, "field 'et_activity_cangku_detail_name'", EditText.class);
    target.tv_activity_cangku_detail_location = Utils.findRequiredViewAsType(source, R.id.tv_activity_cangku_detail_location, "field 'tv_activity_cangku_detail_location'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_location, "field 'tv_go_location' and method 'onViewClicked'");
    target.tv_go_location = Utils.castView(view, R.id.tv_go_location, "field 'tv_go_location'", TextView.class);
    view7f090739 = view;
    // The debouncing listener drops a click that arrives right after another, which guards against
    // double taps such as a repeated save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onViewClicked'");
    // llRight is declared as a plain View, so it is assigned without a cast.
    target.llRight = view;
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFukucun = Utils.findRequiredViewAsType(source, R.id.cbFukucun, "field 'cbFukucun'", CheckBox.class);
    target.cbUse = Utils.findRequiredViewAsType(source, R.id.cbUse, "field 'cbUse'", CheckBox.class);
    target.cbDb = Utils.findRequiredViewAsType(source, R.id.cbDb, "field 'cbDb'", CheckBox.class);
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
    view = Utils.findRequiredView(source, R.id.ll_activity_cangku_detail_ordero, "field 'll_activity_cangku_detail_ordero' and method 'onViewClicked'");
    target.ll_activity_cangku_detail_ordero = Utils.castView(view, R.id.ll_activity_cangku_detail_ordero, "field 'll_activity_cangku_detail_ordero'", LinearLayout.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound for clicks only; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields first and then detaches the listeners, so neither the activity nor the
   * handlers stay reachable from the views.
   */
  @Override
  public void unbind() {
    CangKuDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_activity_cangku_detail_name = null;
    target.tv_activity_cangku_detail_location = null;
    target.tv_go_location = null;
    target.tvClear = null;
    target.llRight = null;
    target.cbFukucun = null;
    target.cbUse = null;
    target.cbDb = null;
    target.tv_activity_cangku_detail_ordero_on = null;
    target.tv_activity_cangku_detail_ordero_stop = null;
    target.tv_activity_cangku_detail_save = null;
    target.ll_activity_cangku_detail_ordero = null;

    // Each kept view loses its listener, then its reference, matching the five views wired in the
    // constructor.
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
