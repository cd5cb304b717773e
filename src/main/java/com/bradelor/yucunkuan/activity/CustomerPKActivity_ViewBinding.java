/*
 * Connects CustomerPKActivity's annotated fields to the views found under the given root view. It
 * routes clicks on seven views to onViewClicked and keeps a reference to each of those views so
 * unbind can detach their listeners. unbind reverses both steps and may run only once per binding.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerPKActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which also marks the
   * binding as used up.
   */
  private CustomerPKActivity target;

  /**
   * Holds the sale-area view only so unbind can remove its click listener. The other private View
   * fields do the same for their clickable views.
   */
  private View view7f0908c5;

  private View view7f090682;

  private View view7f090075;

  private View view7f0908ca;

  private View view7f09097b;

  private View view7f0908da;

  private View view7f0905c2;

  public CustomerPKActivity_ViewBinding(final CustomerPKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that uses the description string when the id is missing
    // from the layout. castView then checks that the view is a TextView before it is assigned to
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // dialog or screen twice.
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
    // The search box is bound without a click listener; its text is read only when a page is
    // requested.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_man, "field 'tvSaleMan' and method 'onViewClicked'");
    target.tvSaleMan = Utils.castView(view, R.id.tv_sale_man, "field 'tvSaleMan'", TextView.class);
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The total labels and the list views only need the typed lookup, because they have no click
    // handling.
    target.tvQdTotal = Utils.findRequiredViewAsType(source, R.id.tv_qd_total, "field 'tvQdTotal'", TextView.class);
    target.tvGiftTotal = Utils.findRequiredViewAsType(source, R.id.tv_gift_total, "field 'tvGiftTotal'", TextView.class);
    target.tvSkTotal = Utils.findRequiredViewAsType(source, R.id.tv_sk_total, "field 'tvSkTotal'", TextView.class);
    target.tvYsTotal = Utils.findRequiredViewAsType(source, R.id.tv_ys_total, "field 'tvYsTotal'", TextView.class);
    target.tvYXd = Utils.findRequiredViewAsType(source, R.id.tv_y_xd, "field 'tvYXd'", TextView.class);
    target.tvYTotal = Utils.findRequiredViewAsType(source, R.id.tv_y_total, "field 'tvYTotal'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // back and refresh have no field in the activity; they are looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time, because the first call nulls target.
   */
  @Override
  public void unbind() {
    CustomerPKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.tvSaleArea = null;
    target.tvChannel = null;
    target.etSearch = null;
    target.tvSaleMan = null;
    target.tvTime = null;
    target.tvQdTotal = null;
    target.tvGiftTotal = null;
    target.tvSkTotal = null;
    target.tvYsTotal = null;
    target.tvYXd = null;
    target.tvYTotal = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btn = null;
    target.tvCount = null;

    // Removes each listener before dropping the reference, so the views no longer point back at
    // the activity.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
