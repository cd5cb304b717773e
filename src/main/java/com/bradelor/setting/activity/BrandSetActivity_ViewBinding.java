package com.bradelor.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the list, the refresh layout and three buttons. All buttons call target.click.
 */
public class BrandSetActivity_ViewBinding implements Unbinder {
  public BrandSetActivity target;

  public View[] clickViews;

  public BrandSetActivity_ViewBinding(final BrandSetActivity target, View source) {
    this.target = target;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
        "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'",
        RecyclerView.class);
    clickViews = new View[]{Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'"),
        Utils.findRequiredView(source, R.id.btn_add, "method 'click'"),
        Utils.findRequiredView(source, R.id.btn_add_quick, "method 'click'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BrandSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.swipeRefreshLayout = null;
    target.mRView = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
