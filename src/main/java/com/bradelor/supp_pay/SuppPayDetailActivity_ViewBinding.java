/*
 * Binds SuppPayDetailActivity's recycler view, pay button and bottom bar from the layout. Clicks
 * on the pay button and on both toolbar images go to click through debouncing listeners, and those
 * three views are kept here so unbind can detach them. unbind throws if called twice, nulls the
 * activity's view fields and removes the listeners.
 */
package com.bradelor.supp_pay;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SuppPayDetailActivity_ViewBinding implements Unbinder {
  public SuppPayDetailActivity target;

  public View view2131296373;

  public View view2131297730;

  public View view2131297732;

  @UiThread
  public SuppPayDetailActivity_ViewBinding(final SuppPayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The pay button is both a field and a click source, so it is looked up once, cast to Button
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Kept as a plain View with no cast, since the activity only changes its visibility.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    // Only the click is bound for the toolbar images. The activity reaches them through its
    // inherited toolbar fields.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppPayDetailActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn = null;
    target.bottom = null;

    // Detaching the listeners leaves the views with no reference to the activity.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
  }
}
