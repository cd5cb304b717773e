/*
 * ButterKnife binding for BuyerCancelDialog. The constructor finds the title and password views
 * and wires OK and cancel to the dialog's onClick through debounced listeners. unbind drops those
 * views and listeners again.
 */
package com.bradelor.buyer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class BuyerCancelDialog_ViewBinding implements Unbinder {
  public BuyerCancelDialog target;

  public View view7f090808;

  public View view7f090668;

  /**
   * findRequiredView and findRequiredViewAsType fail if the layout lacks the id, so each id here
   * must exist in dialog_buyer_cancel.
   */
  public BuyerCancelDialog_ViewBinding(final BuyerCancelDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f090808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyerCancelDialog target = this.target;
    // target is cleared first, so a repeated unbind is detected and throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPwd = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
  }
}
