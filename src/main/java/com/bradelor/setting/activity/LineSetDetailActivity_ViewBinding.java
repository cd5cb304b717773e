/*
 * Connects LineSetDetailActivity's six view fields and its click method to views inside source
 * through Butterknife. The constructor looks up each required view by id and assigns the two text
 * inputs, the list and the three buttons. It attaches a DebouncingOnClickListener that forwards to
 * target.click on the three buttons and both toolbar icons, keeping each clicked view in its own
 * field. unbind clears the fields, detaches those five listeners, and works only once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class LineSetDetailActivity_ViewBinding implements Unbinder {
  public LineSetDetailActivity target;

  /**
   * Held only so unbind can remove the listeners; the toolbar icons have no fields on the
   * activity.
   */
  public View btnLeftClickView;
  public View btnMiddleClickView;
  public View btnRightClickView;
  public View backClickView;
  public View mapClickView;

  public LineSetDetailActivity_ViewBinding(final LineSetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLineName = Utils.findRequiredViewAsType(source, R.id.et_line_name, "field 'mEtLineName'", EditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // Button; the quoted text names the field and method in any error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'click'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    btnLeftClickView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click is
    // handled, and the same applies to the four other views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mBtnMiddle' and method 'click'");
    target.mBtnMiddle = Utils.castView(view, R.id.btn_middle, "field 'mBtnMiddle'", Button.class);
    btnMiddleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'click'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The map icon has a listener but no activity field, so only mapClickView keeps it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
    mapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineSetDetailActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLineName = null;
    target.etDay = null;
    target.mRView = null;
    target.mBtnLeft = null;
    target.mBtnMiddle = null;
    target.mBtnRight = null;

    // Detaching the listeners drops the activity reference each one captured through the final
    // target parameter.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    btnMiddleClickView.setOnClickListener(null);
    btnMiddleClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    mapClickView.setOnClickListener(null);
    mapClickView = null;
  }
}
