/*
 * Binds WarningActivity to its layout with ButterKnife. recyclerView and tv_clear fill the
 * activity's fields. Taps on tv_clear run refresh and taps on toolbar_left run click, each through
 * a debouncing listener. unbind clears the fields and listeners once and throws if called again.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class WarningActivity_ViewBinding implements Unbinder {
  public WarningActivity target;

  public View view7f090698;

  public View view7f0905c2;

  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_clear fills tvRight and also triggers refresh.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvRight' and method 'refresh'");
    target.tvRight = Utils.castView(view, R.id.tv_clear, "field 'tvRight'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    // toolbar_left is only a click target and calls click with no arguments.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;

    // Listeners are cleared so the views stop calling into the released activity.
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
