/*
 * Connects RunOffWarningActivity to its layout. The constructor finds each required view by id,
 * stores the six view fields on the activity and wires the line selector, back button and search
 * icon to the activity's click. It keeps those three views so unbind can detach their listeners.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class RunOffWarningActivity_ViewBinding implements Unbinder {
  public RunOffWarningActivity target;

  public View view7f0908eb;

  public View view7f0905c2;

  public View view7f0902fc;

  public RunOffWarningActivity_ViewBinding(final RunOffWarningActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tv_sel_way is both a field and a click source, so it is found once, cast to TextView, and
    // the same view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_sel_way, "field 'tvSelWay' and method 'click'");
    target.tvSelWay = Utils.castView(view, R.id.tv_sel_way, "field 'tvSelWay'", TextView.class);
    view7f0908eb = view;
    // Each listener is a DebouncingOnClickListener, which drops clicks that follow too quickly.
    // All three forward to click, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RunOffWarningActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.tvSelWay = null;
    target.etShopName = null;
    target.recyclerView = null;

    // The listeners are detached as well as the fields cleared, so these views no longer point
    // back to the activity.
    view7f0908eb.setOnClickListener(null);
    view7f0908eb = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
