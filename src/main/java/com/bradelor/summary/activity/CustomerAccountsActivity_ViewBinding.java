/*
 * Wires the customer accounts screen's views into its fields and routes clicks on five views to
 * onViewClicked. The constructor looks up each required view in the source layout and casts it to
 * the field's type. For clickable views it also keeps a reference and sets a debouncing listener.
 * unbind later clears the fields and detaches those listeners, and it may run only once after
 * construction.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerAccountsActivity_ViewBinding implements Unbinder {
  public CustomerAccountsActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener.
   */
  public View view7f0908c5;

  public View view7f090682;

  public View view7f0905c2;

  public View view7f0908da;

  public View view7f09037e;

  public CustomerAccountsActivity_ViewBinding(final CustomerAccountsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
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
    // These views take no clicks, so only the field is set and no reference is kept for unbind.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDebt = Utils.findRequiredViewAsType(source, R.id.iv_debt, "field 'ivDebt'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvPreDeposit = Utils.findRequiredViewAsType(source, R.id.tv_pre_deposit, "field 'tvPreDeposit'", TextView.class);
    target.tvPreGood = Utils.findRequiredViewAsType(source, R.id.tv_pre_good, "field 'tvPreGood'", TextView.class);
    target.tvUn = Utils.findRequiredViewAsType(source, R.id.tv_un, "field 'tvUn'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    // Back, refresh and the debt header have no field; only their listener is attached, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_debt, "method 'onViewClicked'");
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAccountsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer holds these views; code that runs after
    // unbind must not use them.
    target.tvSaleArea = null;
    target.tvChannel = null;
    target.etSearch = null;
    target.ivDebt = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvPreDeposit = null;
    target.tvPreGood = null;
    target.tvUn = null;
    target.tvDebt = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
  }
}
