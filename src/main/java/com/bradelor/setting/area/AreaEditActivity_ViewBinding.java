/*
 * Binds AreaEditActivity's view fields from a root view and routes clicks on four views to its
 * onViewClicked; unbind reverses both. Each required lookup fails when the id is missing or the
 * view has the wrong type. The four click views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.bradelor.setting.area;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AreaEditActivity_ViewBinding implements Unbinder {
  public AreaEditActivity target;

  /**
   * These views carry click listeners and are kept only so that unbind can remove them.
   */
  public View viewAddGoods;

  public View viewSubmit;

  public View viewBack;

  public View viewUpLevel;

  public AreaEditActivity_ViewBinding(AreaEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvNameT = Utils.findRequiredViewAsType(source, R.id.tv_nameT, "field 'tvNameT'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvUpLevel = Utils.findRequiredViewAsType(source, R.id.tv_up_level, "field 'tvUpLevel'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_add_goods and tv_submit are both a field and a click target, so one lookup is cast for
    // the field and the same view also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    viewAddGoods = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_left and tv_up_level are click targets only; no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_level, "method 'onViewClicked'");
    viewUpLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // fields that are already null.
    AreaEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameT = null;
    target.etName = null;
    target.tvUpLevel = null;
    target.etRemark = null;
    target.tvAddGoods = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    viewAddGoods.setOnClickListener(null);
    viewAddGoods = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpLevel.setOnClickListener(null);
    viewUpLevel = null;
  }
}
