/*
 * Binds DepotInOutAddActivity's views with ButterKnife. The constructor looks up each required
 * view in source, assigns the activity's fields, and routes clicks on tv_out_stock, the three
 * buttons and toolbar_left to onViewClicked through debouncing listeners. unbind reverses this: it
 * nulls the fields and detaches the listeners, and may run only once.
 */
package com.bradelor.depot_search.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepotInOutAddActivity_ViewBinding implements Unbinder {
  public DepotInOutAddActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  public View mTvOutStockView;

  public View mBtnLeftView;

  public View mBtnMiddleView;

  public View mBtnRightView;

  public View mBackView;

  public DepotInOutAddActivity_ViewBinding(final DepotInOutAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'mTvOutStock' and method 'onViewClicked'");
    target.mTvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'mTvOutStock'", TextView.class);
    mTvOutStockView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    mBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mBtnMiddle' and method 'onViewClicked'");
    target.mBtnMiddle = Utils.castView(view, R.id.btn_middle, "field 'mBtnMiddle'", Button.class);
    mBtnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    mBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_left has no field on the activity, so only its view is kept here, for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepotInOutAddActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOut = null;
    target.mTvOutStock = null;
    target.tvType = null;
    target.mRView = null;
    target.mBtnLeft = null;
    target.mBtnMiddle = null;
    target.mBtnRight = null;

    // The listeners are detached so the views no longer hold references back to the activity after
    // unbinding.
    mTvOutStockView.setOnClickListener(null);
    mTvOutStockView = null;
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mBtnMiddleView.setOnClickListener(null);
    mBtnMiddleView = null;
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
