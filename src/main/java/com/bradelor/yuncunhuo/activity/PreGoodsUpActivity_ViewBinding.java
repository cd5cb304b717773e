/*
 * Connects PreGoodsUpActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on six views to the activity's click
 * method. Each clickable view is also kept here so that unbind can remove its listener, after
 * which the activity's fields are nulled and a second unbind throws.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PreGoodsUpActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can detach its listener.
   */
  public View view7f0905c2;

  public View view7f0905fd;

  public View view7f0908d3;

  public View view7f0900d8;

  public View view7f0900da;

  public View view7f0900f8;

  @UiThread
  public PreGoodsUpActivity_ViewBinding(final PreGoodsUpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mRViewGoods = Utils.findRequiredViewAsType(source, R.id.r_view_goods, "field 'mRViewGoods'", RecyclerView.class);
    target.mRViewGift = Utils.findRequiredViewAsType(source, R.id.r_view_gift, "field 'mRViewGift'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'mTvAlready'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // findRequiredView fails when the id is missing from the layout, naming the quoted binding in
    // its message. The debouncing listener filters rapid repeat taps before they reach click,
    // which then tells the source apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'click'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_receive, "method 'click'");
    view7f0908d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_gift1, "method 'click'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_gift2, "method 'click'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_gift3, "method 'click'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The array order cb_gift1, cb_gift2, cb_gift3 fixes the indices checkGift uses. These
    // checkboxes are bound twice, once as click sources and once as list items.
    target.checkBoxList = Utils.listFilteringNull(
        new CheckBox[]{Utils.findRequiredViewAsType(source, R.id.cb_gift1, "field 'checkBoxList'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.cb_gift2, "field 'checkBoxList'", CheckBox.class), Utils.<CheckBox>findRequiredViewAsType(source, R.id.cb_gift3, "field 'checkBoxList'", CheckBox.class)}
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    PreGoodsUpActivity target = this.target;
    // Clearing target first means any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvName = null;
    target.mTvOrder = null;
    target.mRViewGoods = null;
    target.mRViewGift = null;
    target.mTvTotal = null;
    target.mTvAlready = null;
    target.mEtRemark = null;
    target.checkBoxList = null;

    // Each listener is removed so the views can no longer call back into the released activity.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f0908d3.setOnClickListener(null);
    view7f0908d3 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
