/*
 * Binds UserArrearsActivity to its layout. The constructor finds each required view under source
 * and assigns it to the activity's fields, and sends clicks on the select-all box, the batch
 * button and the back icon to onViewClicked through debouncing listeners. The clickable views are
 * kept here so that unbind can detach their listeners; a second unbind throws.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class UserArrearsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  public UserArrearsActivity target;

  /**
   * This field and the two below hold the views for R.id.check_all, btn and toolbar_left, so that
   * unbind can remove their listeners.
   */
  public View view7f0900da;

  public View view7f090075;

  public View view7f0905c2;

  @UiThread
  public UserArrearsActivity_ViewBinding(final UserArrearsActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The select-all box is both a field and a click source, and castView checks that it is a
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.fl_btn, "field 'btnView'");
    // The back icon only gets a click handler; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserArrearsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.checkAll = null;
    target.recyclerView = null;
    target.btn = null;
    target.btnView = null;

    // Removing the listeners stops the views from calling onViewClicked on the unbound activity.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
