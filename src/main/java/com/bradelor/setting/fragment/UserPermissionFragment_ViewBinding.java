/*
 * Binds UserPermissionFragment's two lists and button from a layout root, and sends debounced
 * button taps to onClick. unbind clears the fields and detaches the listener.
 */
package com.bradelor.setting.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class UserPermissionFragment_ViewBinding implements Unbinder {
  public UserPermissionFragment target;

  public View view7f090075;

  @UiThread
  public UserPermissionFragment_ViewBinding(final UserPermissionFragment target, View source) {
    this.target = target;

    View view;
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    // Fails if the id is missing. The view is also kept in view7f090075 so unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPermissionFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLeft = null;
    target.rcvRight = null;
    target.btn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
