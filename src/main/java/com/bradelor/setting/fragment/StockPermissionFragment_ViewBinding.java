/*
 * Binds StockPermissionFragment's two lists and save button from a layout root, and sends button
 * taps through a debouncing listener to the fragment's click method. unbind reverses all of this.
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

public class StockPermissionFragment_ViewBinding implements Unbinder {
  public StockPermissionFragment target;

  public View view7f090075;

  @UiThread
  public StockPermissionFragment_ViewBinding(final StockPermissionFragment target, View source) {
    this.target = target;

    View view;
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPermissionFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLeft = null;
    target.rcvRight = null;
    target.btnSave = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
