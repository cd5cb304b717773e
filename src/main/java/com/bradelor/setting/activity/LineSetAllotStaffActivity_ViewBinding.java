/*
 * Connects LineSetAllotStaffActivity's fields and click handler to the views inside source through
 * Butterknife. The constructor looks up each required view by id and assigns the two text views,
 * the list and the button. It also routes clicks on the add button and the back icon to
 * target.click through DebouncingOnClickListener, which drops repeat taps that arrive before the
 * previous click is handled. unbind reverses all of this and may be called only once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class LineSetAllotStaffActivity_ViewBinding implements Unbinder {
  public LineSetAllotStaffActivity target;

  public View btnClickView;
  public View backClickView;

  public LineSetAllotStaffActivity_ViewBinding(final LineSetAllotStaffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'mTvLineName'", TextView.class);
    target.mTvLinePeople = Utils.findRequiredViewAsType(source, R.id.tv_line_people, "field 'mTvLinePeople'", TextView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back icon has a click handler but no field, so the view is kept in backClickView only to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineSetAllotStaffActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLineName = null;
    target.mTvLinePeople = null;
    target.mRView = null;
    target.btn = null;

    // Detaching the listeners drops the activity reference they captured through the final target
    // parameter.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
