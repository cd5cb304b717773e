/*
 * Binds GoodsMoreFragment's checkBox and recyclerView to the ck_ischild and recycler views of the
 * given root, and unbind clears them again.
 */
package com.bradelor.goods.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class GoodsMoreFragment_ViewBinding implements Unbinder {
  public GoodsMoreFragment target;

  public GoodsMoreFragment_ViewBinding(GoodsMoreFragment target, View source) {
    this.target = target;

    // Fails if the root lacks either view or if the view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ck_ischild, "field 'checkBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsMoreFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.recyclerView = null;
  }
}
