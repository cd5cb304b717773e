/*
 * Connects a CustomerDisplayActivity to its inflated layout. The constructor looks up each
 * required view from source and stores it in the activity's matching field. It gives the seven
 * views named in the activity's @OnClick list a listener that forwards to onViewClicked. Those
 * seven views are also kept in fields here, so unbind can remove their listeners before clearing
 * the activity's fields.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerDisplayActivity_ViewBinding implements Unbinder {
  public CustomerDisplayActivity target;

  public View view7f0908c5;

  public View view7f090682;

  public View view7f0908ca;

  public View view7f09097b;

  public View view7f0905c2;

  public View view7f0908da;

  public View view7f090075;

  public CustomerDisplayActivity_ViewBinding(CustomerDisplayActivity target, View source) {
    this.target = target;

    View view;
    // These four views are both fields and click targets, so one lookup feeds both castView and
    // the listener; castView checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view7f0908c5 = view;
    // Debouncing drops a click that comes too soon after the previous one, so a double tap does
    // not open two dialogs or popups.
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
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvSaleMan' and method 'onViewClicked'");
    target.tvSaleMan = Utils.castView(view, R.id.tv_staff, "field 'tvSaleMan'", TextView.class);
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
    // Views that only become fields are found and type-checked in one call; a missing id makes the
    // lookup fail with the quoted description.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvPreTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_total, "field 'tvPreTotal'", TextView.class);
    target.tvAlreadyTotal = Utils.findRequiredViewAsType(source, R.id.tv_already_total, "field 'tvAlreadyTotal'", TextView.class);
    target.tvUnTotal = Utils.findRequiredViewAsType(source, R.id.tv_un_total, "field 'tvUnTotal'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    // toolbar_left, tv_show and btn are click targets only, and the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onViewClicked'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDisplayActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of working on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleArea = null;
    target.tvChannel = null;
    target.tvSaleMan = null;
    target.tvTime = null;
    target.etSearch = null;
    target.tvPreTotal = null;
    target.tvAlreadyTotal = null;
    target.tvUnTotal = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.btnView = null;

    // Detaching the listeners removes the anonymous classes that hold the activity, and then the
    // view references are dropped.
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
