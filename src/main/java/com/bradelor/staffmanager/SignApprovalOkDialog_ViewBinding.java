/*
 * Binds SignApprovalOkDialog to its layout. The constructor finds six TextViews in source, stores
 * them in the dialog's fields, and puts a debounced click listener on tv_close that calls
 * onViewClicked. unbind reverses all of this by clearing those fields and the listener, and it may
 * run only once.
 */
package com.bradelor.staffmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class SignApprovalOkDialog_ViewBinding implements Unbinder {
  public SignApprovalOkDialog target;

  public View viewClicked;

  public SignApprovalOkDialog_ViewBinding(final SignApprovalOkDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is not found in source; the quoted string names the field in
    // that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tvNode, "field 'tvNode'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    // Kept so unbind can detach the close listener later.
    viewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignApprovalOkDialog target = this.target;
    // A second unbind finds target null and throws, which is why the dialog sets mBind to null
    // after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTotal = null;
    target.tvNode = null;
    target.tvCheck = null;
    target.tvEnd = null;

    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
