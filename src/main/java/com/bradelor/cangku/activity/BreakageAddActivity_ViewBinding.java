/*
 * Connects BreakageAddActivity's layout views to its fields and routes clicks to its
 * onViewClicked, in the form ButterKnife's Unbinder uses. The constructor finds each required view
 * in the source layout and casts it into the activity field. It also attaches a debouncing click
 * listener to the depot label, the three bottom buttons and the toolbar back icon. unbind undoes
 * this once: it nulls the activity fields, removes the listeners and drops its own view
 * references.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BreakageAddActivity_ViewBinding implements Unbinder {
  public BreakageAddActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  public View tvDepotView;
  public View btnLeftView;
  public View btnMiddleView;
  public View btnRightView;
  public View toolbarLeftView;

  public BreakageAddActivity_ViewBinding(BreakageAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a renamed
    // id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onViewClicked'");
    target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    tvDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvStockTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_title, "field 'tvStockTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
    target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", Button.class);
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar back icon gets only a click binding; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakageAddActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepot = null;
    target.tvTitle1 = null;
    target.tvStockTitle = null;
    target.recyclerView = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;

    // Removing the listeners stops the views from holding on to the activity through their click
    // handlers.
    tvDepotView.setOnClickListener(null);
    tvDepotView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
