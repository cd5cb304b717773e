/*
 * Binds SaleDetailFragment's RecyclerView and three header TextViews by id: the constructor
 * assigns them to the fragment and unbind sets them back to null.
 */
package com.bradelor.reconciliation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SaleDetailFragment_ViewBinding implements Unbinder {
  public SaleDetailFragment target;

  public SaleDetailFragment_ViewBinding(SaleDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'mRView'", RecyclerView.class);
    target.tvYg = Utils.findRequiredViewAsType(source, R.id.tv_yg, "field 'tvYg'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleDetailFragment target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
    target.tvYg = null;
    target.tvRole = null;
    target.tvDate = null;
  }
}
