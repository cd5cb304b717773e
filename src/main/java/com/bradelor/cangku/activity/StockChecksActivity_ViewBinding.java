/*
 * Connects StockChecksActivity to its layout. The constructor stores six typed views in the
 * activity's fields and routes clicks from six views to onClick(View), which switches on the view
 * id. The View fields keep every view that has a listener so that unbind can detach it. unbind
 * also nulls the activity's fields and throws on a second call.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StockChecksActivity_ViewBinding implements Unbinder {
  public StockChecksActivity target;

  public View tvStockView;

  public View tvStatusView;

  public View tvSelTimeView;

  public View btnView;

  /**
   * finishView and reloadView hold toolbar_left and tv_search. These views have a click listener
   * but no field on the activity.
   */
  public View finishView;

  public View reloadView;

  public StockChecksActivity_ViewBinding(StockChecksActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, so every id listed here
    // must exist under source.
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    // Each listener passes the tapped view to onClick, so every id bound here needs a matching
    // case in that switch to have any effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'onClick'");
    target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
    tvSelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on swipe or rcvList here; the activity attaches their refresh and item
    // listeners in initListener.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockChecksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so that any later unbind call throws at the check above.
    this.target = null;

    target.tvStock = null;
    target.tvStatus = null;
    target.tvSelTime = null;
    target.swipe = null;
    target.rcvList = null;
    target.btn = null;

    // Removing the listeners releases the anonymous classes that hold the activity through the
    // captured target.
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvSelTimeView.setOnClickListener(null);
    tvSelTimeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
