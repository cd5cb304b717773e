/*
 * Connects OtherScreenDialogFragment to its layout for ButterKnife. The constructor looks up each
 * view by id, stores five of them in the fragment's fields, and gives seven a debouncing click
 * listener that forwards to the fragment's onClick. The click views are kept here so unbind can
 * remove their listeners and clear the fragment's fields, and unbind may run only once.
 */
package com.bradelor.cangku;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OtherScreenDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public OtherScreenDialogFragment target;

  public View gysClickView;
  public View jbrClickView;
  public View stockInClickView;
  public View startTimeClickView;
  public View endTimeClickView;
  public View cancelClickView;
  public View confirmClickView;

  @UiThread
  public OtherScreenDialogFragment_ViewBinding(final OtherScreenDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, and
    // castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_gys, "field 'tvGys' and method 'onClick'");
    target.tvGys = Utils.castView(view, R.id.tv_gys, "field 'tvGys'", TextView.class);
    gysClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jbr, "field 'tvJbr' and method 'onClick'");
    target.tvJbr = Utils.castView(view, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    jbrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_money, "field 'tvStockIn' and method 'onClick'");
    target.tvStockIn = Utils.castView(view, R.id.tv_open_money, "field 'tvStockIn'", TextView.class);
    stockInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw. The fragment's view fields are then nulled
    // and each listener removed, so the views no longer hold the fragment.
    OtherScreenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGys = null;
    target.tvJbr = null;
    target.tvStockIn = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    gysClickView.setOnClickListener(null);
    gysClickView = null;
    jbrClickView.setOnClickListener(null);
    jbrClickView = null;
    stockInClickView.setOnClickListener(null);
    stockInClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
