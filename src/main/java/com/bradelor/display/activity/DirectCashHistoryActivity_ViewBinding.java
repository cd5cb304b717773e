/*
 * Connects DirectCashHistoryActivity's title and list fields to views found in a source view, and
 * routes toolbar taps to onClick. unbind clears the target first, so a repeat call throws, and
 * then removes the toolbar listener.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DirectCashHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  public DirectCashHistoryActivity target;

  public View view7f0905c2;

  public DirectCashHistoryActivity_ViewBinding(final DirectCashHistoryActivity target, View source) {
    this.target = target;

    target.tvDisplayTitle = Utils.findRequiredViewAsType(source, R.id.tv_display_title, "field 'tvDisplayTitle'", TextView.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    View view;
    // The toolbar view has no field of its own; it is kept here only so unbind can detach its
    // click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_view, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DirectCashHistoryActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayTitle = null;
    target.rcvOrder = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
