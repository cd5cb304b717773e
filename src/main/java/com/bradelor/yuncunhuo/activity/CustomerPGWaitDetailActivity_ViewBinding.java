/*
 * Connects CustomerPGWaitDetailActivity's five view fields to the layout and sends clicks on void,
 * approve and back to onViewClicked; unbind undoes both.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerPGWaitDetailActivity_ViewBinding implements Unbinder {
  public CustomerPGWaitDetailActivity target;

  public View tvLeftClickView;

  public View btnClickView;

  public View backClickView;

  /**
   * Required lookups fail with the quoted description if an id is missing or has the wrong type.
   * btn_view and mid_view are only bound; the three clickable views are also kept so that unbind
   * can detach their listeners.
   */
  public CustomerPGWaitDetailActivity_ViewBinding(final CustomerPGWaitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // Voiding and approving both go through debouncing listeners, so a fast double tap does not
    // send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.midView = Utils.findRequiredView(source, R.id.mid_view, "field 'midView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerPGWaitDetailActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields and listeners are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnView = null;
    target.tvLeft = null;
    target.btn = null;
    target.midView = null;

    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
