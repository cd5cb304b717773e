/*
 * Connects CustomerArrearsDialog's views to its fields and routes taps on tv_sel_way, tv_user,
 * tv_close and tv_confirm to its onClick through debouncing listeners. The constructor does all
 * lookups, and unbind reverses them. The dialog keeps the returned Unbinder and calls unbind from
 * onDestroy, after which its view fields are null.
 */
package com.bradelor.saledebt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerArrearsDialog_ViewBinding implements Unbinder {
  public CustomerArrearsDialog target;

  /**
   * Clicked views are kept here so unbind can detach their listeners, even though tv_close and
   * tv_confirm have no field in the dialog.
   */
  public View viewSelWay;

  public View viewUser;

  public View viewFirstAction;

  public View viewSecondAction;

  @UiThread
  public CustomerArrearsDialog_ViewBinding(final CustomerArrearsDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field or method text when the id
    // is missing from the layout, so layout ids and fields must stay in step.
    target.tvSelWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_way_title, "field 'tvSelWayTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sel_way, "field 'tvSelWay' and method 'onClick'");
    target.tvSelWay = Utils.castView(view, R.id.tv_sel_way, "field 'tvSelWay'", TextView.class);
    viewSelWay = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQkMoney = Utils.findRequiredViewAsType(source, R.id.tv_qk_money, "field 'tvQkMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsert = Utils.findRequiredViewAsType(source, R.id.tv_usert, "field 'tvUsert'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.etZero = Utils.findRequiredViewAsType(source, R.id.et_zero, "field 'etZero'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewFirstAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewSecondAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerArrearsDialog target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelWayTitle = null;
    target.tvSelWay = null;
    target.tvQkMoney = null;
    target.tvUser = null;
    target.tvUsert = null;
    target.etRemark = null;
    target.tvZero = null;
    target.etZero = null;
    target.recyclerView = null;

    // Listeners are removed so the detached views no longer call back into the dialog.
    viewSelWay.setOnClickListener(null);
    viewSelWay = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewFirstAction.setOnClickListener(null);
    viewFirstAction = null;
    viewSecondAction.setOnClickListener(null);
    viewSecondAction = null;
  }
}
