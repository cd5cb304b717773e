/*
 * Butter Knife binding for PaymentMethodDetailActivity. The constructor finds each required view
 * in source, stores it in the activity's fields, and routes the add-next, submit and back clicks
 * to onViewClicked through DebouncingOnClickListener. unbind undoes this by clearing the fields
 * and removing the three click listeners, and it may run only once.
 */
package com.bradelor.setting.pmmethod;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PaymentMethodDetailActivity_ViewBinding implements Unbinder {
  public PaymentMethodDetailActivity target;

  /**
   * The three clicked views are also kept here, so unbind can detach their listeners.
   */
  public View viewAddGoods;

  public View viewSubmit;

  public View viewBack;

  public PaymentMethodDetailActivity_ViewBinding(final PaymentMethodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has another type.
    target.tvNameT = Utils.findRequiredViewAsType(source, R.id.tv_name_t, "field 'tvNameT'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", RadioButton.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    viewAddGoods = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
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
    // The back button is bound only for its click; no activity field is assigned from it here.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodDetailActivity target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameT = null;
    target.etName = null;
    target.etNote = null;
    target.tvNormal = null;
    target.tvStop = null;
    target.rgState = null;
    target.tvAddGoods = null;
    target.tvSubmit = null;

    viewAddGoods.setOnClickListener(null);
    viewAddGoods = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
