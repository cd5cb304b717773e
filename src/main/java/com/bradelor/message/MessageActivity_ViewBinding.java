/*
 * Binds MessageActivity's list and swipe fields to views from the layout. It also routes clicks on
 * the back and clear-all views to onViewClicked through debouncing listeners. unbind reverses this
 * by nulling the fields and detaching both listeners, and calling it a second time throws.
 */
package com.bradelor.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  /**
   * Each view field keeps a clicked view so that unbind can remove its listener.
   */
  public View viewBack;

  public View viewClearAll;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.rcvMsg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'rcvMsg'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // which limits duplicate calls from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'onViewClicked'");
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against unbinding twice, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMsg = null;
    target.swipe = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
  }
}
