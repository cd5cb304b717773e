/*
 * Binds the detail fragment's recycler, bottom bar and divider into its fields, and routes clicks
 * on btn_stop to the fragment's onClick through a debouncing listener. unbind clears every field
 * and detaches that listener.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositDetailFragment_ViewBinding implements Unbinder {
  public PreDepositDetailFragment target;

  /**
   * Holds the stop button so that unbind can remove its click listener.
   */
  public View view7f090952;

  public PreDepositDetailFragment_ViewBinding(final PreDepositDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mRView = Utils.findRequiredViewAsType(source, R.id.m_rView, "field 'mRView'", RecyclerView.class);
    target.flBottom = Utils.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onClick'");
    view7f090952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreDepositDetailFragment target = this.target;
    // Calling unbind a second time fails, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
    target.flBottom = null;
    target.line = null;

    view7f090952.setOnClickListener(null);
    view7f090952 = null;
  }
}
