/*
 * Binds CategorySetActivity's refresh layout and list by id. Clicks on the toolbar back view, the
 * add view and the quick-add view go to the activity's click(View), which picks the screen to open
 * by view id. The three views are kept so unbind() can remove their listeners and null them.
 */
package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CategorySetActivity_ViewBinding implements Unbinder {
  public CategorySetActivity target;

  public View backView;

  public View addView;

  public View quickAddView;

  public CategorySetActivity_ViewBinding(final CategorySetActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing, so the layout must hold a SwipeRefreshLayout and a
    // RecyclerView under these ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
        "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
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
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_quick, "method 'click'");
    quickAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategorySetActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRView = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    quickAddView.setOnClickListener(null);
    quickAddView = null;
  }
}
