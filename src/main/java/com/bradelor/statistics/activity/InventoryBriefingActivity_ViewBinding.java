/*
 * Connects InventoryBriefingActivity's view fields to views found under a source view and routes
 * taps on five of them to the activity's onClick. The constructor finds each required view by id
 * and assigns or casts it into the matching field. tvStock and tvBrand get both a field and a
 * click listener, while ivBack, ivRefresh and llSort get only a listener. Every listener is a
 * DebouncingOnClickListener that passes the tapped view to target.onClick. unbind reverses all of
 * this and may be called once only.
 */
package com.bradelor.statistics.activity;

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

public class InventoryBriefingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and uses it to detect a second unbind.
   */
  public InventoryBriefingActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  public View tvStockView;

  public View tvBrandView;

  public View backView;

  public View refreshView;

  public View sortView;

  public InventoryBriefingActivity_ViewBinding(final InventoryBriefingActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvStock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tvStock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field are found and typed in one step, with no listener.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvTotalSaleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalSaleMoney, "field 'tvTotalSaleMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    // The back button gets no field in the activity; backView keeps it only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSort, "method 'onClick'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBriefingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStock = null;
    target.tvBrand = null;
    target.etSearch = null;
    target.ivSort = null;
    target.rcvList = null;
    target.swipe = null;
    target.tvTotalSaleMoney = null;
    target.tvTotalMoney = null;

    // Removing each listener drops the views' reference to the activity through target.onClick.
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
