/*
 * Connects an AttendDisplayActivity to its inflated layout. The constructor looks up the goods
 * RecyclerView and btnView into the activity's fields, and routes clicks on the two toolbar text
 * views to its onViewClicked. The clicked views are kept in fields so that unbind can detach their
 * listeners and then clear everything, which may happen only once.
 */
package com.bradelor.display.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AttendDisplayActivity_ViewBinding implements Unbinder {
  public AttendDisplayActivity target;

  public View view7f0905c2;

  public View view7f090099;

  public AttendDisplayActivity_ViewBinding(AttendDisplayActivity target, View source) {
    this.target = target;

    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendDisplayActivity target = this.target;
    // target is nulled before anything else, so a second unbind call throws here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.btnView = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
