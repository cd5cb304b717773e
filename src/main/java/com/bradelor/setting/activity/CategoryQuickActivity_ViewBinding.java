/*
 * Binds CategoryQuickActivity's grid by id and sends clicks on the toolbar back view and the save
 * view to the activity's click(View). The two views are kept so unbind() can detach their
 * listeners, and a second unbind() throws because target is already null.
 */
package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CategoryQuickActivity_ViewBinding implements Unbinder {
  public CategoryQuickActivity target;

  public View backView;

  public View saveView;

  public CategoryQuickActivity_ViewBinding(final CategoryQuickActivity target, View source) {
    this.target = target;

    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'",
        RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A repeat tap that arrives before the debouncing listener's posted reset runs is ignored.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryQuickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
