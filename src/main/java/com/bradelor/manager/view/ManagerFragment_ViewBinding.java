/*
 * Binds the fragment's RecyclerView from the inflated layout and clears it on unbind.
 * findRequiredViewAsType fails when R.id.rcv is missing or is the wrong type. A second unbind
 * throws, because target is already null.
 */
package com.bradelor.manager.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  public ManagerFragment target;

  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
