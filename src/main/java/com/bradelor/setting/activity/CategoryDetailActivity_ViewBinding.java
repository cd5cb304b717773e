/*
 * Binds CategoryDetailActivity's name field and its two state buttons by id. Clicks on those
 * buttons, the toolbar back view and the save view go to the activity's click(View), which
 * switches on the view id. Each clicked view is remembered so unbind() can remove its listener and
 * drop the reference, and the activity's bound fields are set to null.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  public CategoryDetailActivity target;

  public View leftButtonView;

  public View rightButtonView;

  public View backView;
  public View saveView;

  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'",
        EditText.class);
    View view;
    // The same looked-up view serves both as the mBtnLeft field and as a click source; castView
    // throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'click'");
    target.mBtnLeft=Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'click'");
    target.mBtnRight=Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    saveView = view;
    // A second tap on save is ignored if it arrives before the debouncing listener's posted reset
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
