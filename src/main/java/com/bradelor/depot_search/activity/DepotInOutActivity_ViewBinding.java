/*
 * Binds the views of DepotInOutActivity to its fields and attaches debounced click listeners that
 * route the depot, time, search, close and filter views to onViewClicked. The constructor does all
 * the lookups and wiring, and unbind undoes them. Each clickable view is kept in its own field so
 * that unbind can detach its listener.
 */
package com.bradelor.depot_search.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepotInOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public DepotInOutActivity target;

  /**
   * Each view field keeps a clicked view only so that unbind can remove its listener.
   */
  public View view7f0906de;

  public View view7f09097b;

  public View view7f0908da;

  public View view7f0905c2;

  public View view7f0905c4;

  public DepotInOutActivity_ViewBinding(final DepotInOutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, naming the field in the message.
    target.tvTNum = Utils.findRequiredViewAsType(source, R.id.tv_t_num, "field 'tvTNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onViewClicked'");
    target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    view7f0906de = view;
    // The debouncing listener drops a second click that comes in before the first one has been
    // handled.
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
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The close and filter views get listeners but no fields in the activity.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepotInOutActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTNum = null;
    target.tvDepot = null;
    target.tvTime = null;
    target.tvSearch = null;
    target.tvType = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their references to the target activity.
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
