/*
 * Connects InventoryBriefingInfoActivity's view fields to views found under a source view and
 * routes taps on three views to its onViewClicked. The constructor finds each required view by id
 * and assigns or casts it into the activity's field. tvTime gets both a field and a click
 * listener, while ivBack and ivRefresh get only a listener. Each listener is a
 * DebouncingOnClickListener that passes the tapped view on. unbind nulls the fields and listeners
 * and throws if called again.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class InventoryBriefingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, whose null check then rejects a second call.
   */
  public InventoryBriefingInfoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  public View tvTimeView;

  public View backView;

  public View refreshView;

  public InventoryBriefingInfoActivity_ViewBinding(final InventoryBriefingInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    target.tvGoodsCv = Utils.findRequiredViewAsType(source, R.id.tvGoodsCv, "field 'tvGoodsCv'", TextView.class);
    target.tvDepot = Utils.findRequiredViewAsType(source, R.id.tvDepot, "field 'tvDepot'", TextView.class);
    // tvTime is found as a plain view first because it needs both the cast field and a listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", DrawableTextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvDepotOut = Utils.findRequiredViewAsType(source, R.id.tvDepotOut, "field 'tvDepotOut'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvDepotIn = Utils.findRequiredViewAsType(source, R.id.tvDepotIn, "field 'tvDepotIn'", TextView.class);
    // The back and refresh buttons have no field in the activity; these references exist only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBriefingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvGoodsCv = null;
    target.tvDepot = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvDepotOut = null;
    target.tvChange = null;
    target.tvDepotIn = null;

    // Removing the listeners drops the views' reference to the activity through
    // target.onViewClicked.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
