/*
 * Connects the activity's layout views to its public fields by id and routes clicks on seven views
 * to onViewClicked. The constructor looks up each required view in source, casts it where a field
 * is set, and attaches a debouncing click listener. unbind reverses this by clearing the target's
 * view fields and detaching every listener, and can run only once.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.SyncHorizontalScrollView;

public class InventoryChangeStatisticsActivity_ViewBinding implements Unbinder {
  public InventoryChangeStatisticsActivity target;

  /**
   * Each viewNNN field holds one clickable view so unbind can later remove its listener.
   */
  public View view2131298626;

  public View view2131297942;

  public View view2131297880;

  public View view2131298683;

  public View view2131297730;

  public View view2131296406;

  public View view2131297218;

  public InventoryChangeStatisticsActivity_ViewBinding(final InventoryChangeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing from source. The description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view2131298626 = view;
    // Every click listener forwards to the same onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so they are looked up and cast in one step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'tvEndNum'", TextView.class);
    target.hsTitle = Utils.findRequiredViewAsType(source, R.id.hs_title, "field 'hsTitle'", SyncHorizontalScrollView.class);
    target.hsBottom = Utils.findRequiredViewAsType(source, R.id.hs_bottom, "field 'hsBottom'", SyncHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left, tv_confirm and ll_price are wired only to onViewClicked, and the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryChangeStatisticsActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails with IllegalStateException
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled. Views assigned elsewhere in the activity
    // are left alone.
    target.tvStock = null;
    target.tvClass = null;
    target.tvBrand = null;
    target.etSearch = null;
    target.rcv = null;
    target.tvPrice = null;
    target.tvStartNum = null;
    target.tvEndNum = null;
    target.hsTitle = null;
    target.hsBottom = null;
    target.tvTime = null;

    // Listeners are detached before the held references are dropped, so the views no longer call
    // back into the activity.
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
  }
}
