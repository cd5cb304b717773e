/*
 * Binds CustomerArrearsActivity's annotated fields to the views found by id in source, and sends
 * clicks on six views to its onViewClicked through DebouncingOnClickListener. Every view that gets
 * a click handler is also stored in a field of this class, so unbind can detach the listener
 * later. The constructor fills target's fields, and unbind clears them; target set to null marks
 * the bindings as cleared.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerArrearsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private CustomerArrearsActivity target;

  /**
   * These fields hold the views given click listeners, so unbind can remove each listener; the
   * names come from the view ids.
   */
  private View view7f0908ea;

  private View view7f0908e2;

  private View view7f0900da;

  private View view7f090075;

  private View view7f0905c2;

  private View view7f0908da;

  public CustomerArrearsActivity_ViewBinding(final CustomerArrearsActivity target, View source) {
    this.target = target;

    // Reused for every view that is both a bound field and a click target, before it is cast and
    // stored.
    View view;
    // A missing id fails with an exception whose text names the field given here.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelTime, "field 'tvSelTime' and method 'onViewClicked'");
    target.tvSelTime = Utils.castView(view, R.id.tvSelTime, "field 'tvSelTime'", TextView.class);
    view7f0908ea = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.etCustomer, "field 'etCustomer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_customer, "field 'tvSelCustomer' and method 'onViewClicked'");
    target.tvSelCustomer = Utils.castView(view, R.id.tv_sel_customer, "field 'tvSelCustomer'", TextView.class);
    view7f0908e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkNoDebt = Utils.findRequiredViewAsType(source, R.id.checkNoDebt, "field 'checkNoDebt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", CheckBox.class);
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
    // The bottom bar is bound as a plain View; the activity only changes its visibility.
    target.btnView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'btnView'");
    // toolbar_left and tv_search only take clicks and have no field in the activity, so they are
    // stored here directly.
    view7f0905c2 = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0908da = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0908da.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerArrearsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity must not touch these views after unbind.
    target.mRefresh = null;
    target.tvSelTime = null;
    target.etCustomer = null;
    target.tvSelCustomer = null;
    target.checkNoDebt = null;
    target.checkAll = null;
    target.recyclerView = null;
    target.btn = null;
    target.btnView = null;

    // Detaches each stored listener before dropping the reference, so no click reaches the
    // activity after unbind.
    view7f0908ea.setOnClickListener(null);
    view7f0908ea = null;
    view7f0908e2.setOnClickListener(null);
    view7f0908e2 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
