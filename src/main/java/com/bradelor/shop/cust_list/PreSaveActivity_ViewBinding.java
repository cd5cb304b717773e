/*
 * Connects PreSaveActivity's views. The constructor finds tv_over, stores it into mTvOver and sets
 * its click listener, and finds back for its click only. Both routes go through debouncing
 * listeners to target.click, which tells the two apart by view id. unbind reverses each step.
 */
package com.bradelor.shop.cust_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreSaveActivity_ViewBinding implements Unbinder {
  public PreSaveActivity target;

  /**
   * Kept so that unbind can detach the listeners. target holds no reference to these views apart
   * from mTvOver.
   */
  public View view7f090698;

  public View view7f0905c2;

  public PreSaveActivity_ViewBinding(final PreSaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so both views
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'mTvOver' and method 'click'");
    target.mTvOver = Utils.castView(view, R.id.tv_over, "field 'mTvOver'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreSaveActivity target = this.target;
    // A second unbind finds target already null and throws, so this binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOver = null;

    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
