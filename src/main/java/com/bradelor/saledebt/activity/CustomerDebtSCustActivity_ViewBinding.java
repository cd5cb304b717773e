/*
 * Connects CustomerDebtSCustActivity's view fields and its back-button handler to a given view
 * tree, and undoes this in unbind. The constructor looks up each required view by id with its type
 * and assigns it to the activity. It also gives the back view a debouncing click listener that
 * forwards the click to onViewClicked. unbind clears the target, nulls every field and detaches
 * that listener. A second call throws IllegalStateException.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerDebtSCustActivity_ViewBinding implements Unbinder {
  public CustomerDebtSCustActivity target;

  /**
   * Holds the back view so that unbind can remove the listener set on it.
   */
  public View view7f0905c2;

  public CustomerDebtSCustActivity_ViewBinding(final CustomerDebtSCustActivity target, View source) {
    this.target = target;

    View view;
    target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tvCustName'", TextView.class);
    target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvPreDeposit = Utils.findRequiredViewAsType(source, R.id.tv_preDeposit, "field 'tvPreDeposit'", TextView.class);
    target.tvPreGood = Utils.findRequiredViewAsType(source, R.id.tv_pre_good, "field 'tvPreGood'", TextView.class);
    target.tvUn = Utils.findRequiredViewAsType(source, R.id.tv_un, "field 'tvUn'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    // The back view is only looked up here and is not stored on the activity, because only its
    // click handler is bound.
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDebtSCustActivity target = this.target;
    // target also marks whether the binding is live: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustName = null;
    target.tvBoss = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvPreDeposit = null;
    target.tvPreGood = null;
    target.tvUn = null;
    target.tvDebt = null;
    target.tvZero = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
