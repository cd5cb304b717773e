/*
 * Binds TickWarningActivity to its layout with ButterKnife. The constructor finds the required
 * views in source and assigns them to the activity's fields. tv_sel_way, toolbar_left and
 * iv_search each get a debouncing listener that passes the tapped view to click. The clickable
 * views are kept here so unbind can detach their listeners. unbind works once and throws on a
 * second call.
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

public class TickWarningActivity_ViewBinding implements Unbinder {
  public TickWarningActivity target;

  public View view7f0908eb;

  public View view7f0905c2;

  public View view7f0902fc;

  public TickWarningActivity_ViewBinding(final TickWarningActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tv_sel_way is both a field and a click target, so it is found as a plain view, cast to
    // TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sel_way, "field 'tvSelWay' and method 'click'");
    target.tvSelWay = Utils.castView(view, R.id.tv_sel_way, "field 'tvSelWay'", TextView.class);
    view7f0908eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // toolbar_left and iv_search only take clicks and are not stored in the activity.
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
    TickWarningActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.tvSelWay = null;
    target.etShopName = null;
    target.recyclerView = null;

    // Clearing each listener stops the views from calling back into the released activity.
    view7f0908eb.setOnClickListener(null);
    view7f0908eb = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
