/*
 * Binds AddFeesSaleActivity's form fields to their views. Clicks on the show, hide, submit and
 * back views go to onViewClicked through debouncing listeners. A view that is both a field and a
 * click target is looked up once and then cast, so one lookup serves both. unbind clears the six
 * fields, detaches the four listeners and throws if called twice.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AddFeesSaleActivity_ViewBinding implements Unbinder {
  public AddFeesSaleActivity target;

  /**
   * Each view field keeps a clicked view so that unbind can remove its listener.
   */
  public View viewShow;

  public View viewNoShow;

  public View viewBtn;

  public View viewBack;

  public AddFeesSaleActivity_ViewBinding(final AddFeesSaleActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", EditText.class);
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    // castView checks that the found view has the field's type before assigning it.
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    viewShow = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // which helps against a double tap submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_show, "field 'tvNoShow' and method 'onViewClicked'");
    target.tvNoShow = Utils.castView(view, R.id.tv_no_show, "field 'tvNoShow'", TextView.class);
    viewNoShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flBtn is bound as a field only and gets no click listener.
    target.flBtn = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'flBtn'", FrameLayout.class);
    // The back view has no field in the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFeesSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the guard above.
    this.target = null;

    target.etName = null;
    target.etSort = null;
    target.tvShow = null;
    target.tvNoShow = null;
    target.btn = null;
    target.flBtn = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // bound activity.
    viewShow.setOnClickListener(null);
    viewShow = null;
    viewNoShow.setOnClickListener(null);
    viewNoShow = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
