/*
 * Connects SloganEditDialog's view fields to the views in its layout. Clicks on the cancel and
 * confirm views are routed to its onClick through debouncing listeners. The dialog gets this
 * object from ButterKnife.bind in bindView and calls unbind from onDestroyView, which clears those
 * fields and listeners.
 */
package com.bradelor.setting.slogan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SloganEditDialog_ViewBinding implements Unbinder {
  public SloganEditDialog target;

  /**
   * Kept so that unbind can remove the click listeners after the dialog's fields are cleared.
   */
  public View tvCancelViewRef;
  public View tvConfirmViewRef;

  public SloganEditDialog_ViewBinding(SloganEditDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from the layout or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // The cancel and confirm views are both stored in a field and given a listener; both listeners
    // call the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SloganEditDialog target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.tvCancel = null;
    target.viewLine = null;
    target.tvConfirm = null;

    // Removing the listeners stops these views from calling back into the dialog after teardown.
    tvCancelViewRef.setOnClickListener(null);
    tvCancelViewRef = null;
    tvConfirmViewRef.setOnClickListener(null);
    tvConfirmViewRef = null;
  }
}
