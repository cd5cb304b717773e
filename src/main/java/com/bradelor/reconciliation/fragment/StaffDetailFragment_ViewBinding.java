/*
 * Binds StaffDetailFragment's recycler, three buttons, divider and bar by id, and routes clicks on
 * all three buttons to its click method. Each button gets a ButterKnife DebouncingOnClickListener,
 * which suppresses rapid repeat clicks before click even checks isClick. unbind nulls the
 * fragment's fields, removes the listeners and may run only once.
 */
package com.bradelor.reconciliation.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffDetailFragment_ViewBinding implements Unbinder {
  public StaffDetailFragment target;

  /**
   * Kept so unbind can still reach the three views and remove their listeners after the fragment's
   * own fields are nulled.
   */
  public View btnLeftView;
  public View btnMiddleView;
  public View btnRightView;

  public StaffDetailFragment_ViewBinding(final StaffDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'click'");
    // Only the left button is cast to Button, because the fragment reads and sets its text. The
    // middle and right buttons stay plain Views.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // This listener captures target, so it keeps a reference to the fragment until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'click'");
    target.btnMiddle = view;
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'click'");
    target.btnRight = view;
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
  }

  @Override
  public void unbind() {
    StaffDetailFragment target = this.target;
    // target is nulled on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.bottomView = null;

    // Removing each listener drops the captured fragment reference held by that button.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
