/*
 * Fills StaffStockFragment's four view fields by id from the given root view, throwing if any view
 * is missing or has the wrong type. unbind nulls those fields so the fragment stops holding the
 * views.
 */
package com.bradelor.reconciliation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffStockFragment_ViewBinding implements Unbinder {
  public StaffStockFragment target;

  public StaffStockFragment_ViewBinding(StaffStockFragment target, View source) {
    this.target = target;

    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
    target.tvYg = Utils.findRequiredViewAsType(source, R.id.tv_yg, "field 'tvYg'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffStockFragment target = this.target;
    // The first call clears target, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
    target.tvYg = null;
    target.tvRole = null;
    target.tvDate = null;
  }
}
