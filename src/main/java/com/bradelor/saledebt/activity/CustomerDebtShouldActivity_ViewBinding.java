/*
 * Binds CustomerDebtShouldActivity's view fields and click handlers to a view tree and removes
 * them again in unbind. tv_sale_area and tv_channel are stored on the activity and also get click
 * listeners, while tool_back and tv_ok get listeners only. Each listener is a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked, which switches on its
 * id. The four clickable views are kept here so that unbind can detach their listeners after it
 * has nulled the activity's fields.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerDebtShouldActivity_ViewBinding implements Unbinder {
  public CustomerDebtShouldActivity target;

  /**
   * Each of these four fields holds one clicked view, the one a listener was set on, so that
   * unbind can clear that listener.
   */
  public View view7f0908c5;

  public View view7f090682;

  public View view7f0905c2;

  public View view7f0908da;

  public CustomerDebtShouldActivity_ViewBinding(final CustomerDebtShouldActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are split into two steps because the same view serves both as a field and as
    // a click target. The description string is used in the error thrown when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvPreDeposit = Utils.findRequiredViewAsType(source, R.id.tv_preDeposit, "field 'tvPreDeposit'", TextView.class);
    target.tvPreGood = Utils.findRequiredViewAsType(source, R.id.tv_pre_good, "field 'tvPreGood'", TextView.class);
    target.tvUn = Utils.findRequiredViewAsType(source, R.id.tv_un, "field 'tvUn'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok is not kept on the activity; only its click reaches onViewClicked, which calls
    // refresh.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDebtShouldActivity target = this.target;
    // Calling unbind a second time fails here, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleArea = null;
    target.tvChannel = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvPreDeposit = null;
    target.tvPreGood = null;
    target.tvUn = null;
    target.tvDebt = null;
    target.tvZero = null;

    // Detaching the listeners means these views no longer hold callbacks that refer to the
    // activity.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
