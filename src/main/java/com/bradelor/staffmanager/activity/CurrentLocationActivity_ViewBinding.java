/*
 * Connects a CurrentLocationActivity to the views of its inflated layout and sends their clicks
 * back to it. The constructor looks up each required view by id, stores the search text, the map
 * view and two labels on the activity's fields, and attaches debouncing click listeners that all
 * call the activity's click method. The three clicked views are kept in fields so that unbind can
 * later detach their listeners. unbind works once; a second call throws because target is already
 * null.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class CurrentLocationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as cleared.
   */
  public CurrentLocationActivity target;

  public View view7f0905c2;

  public View view7f0907ef;

  public View view7f090096;

  public CurrentLocationActivity_ViewBinding(final CurrentLocationActivity target, View source) {
    this.target = target;

    View view;
    // The tv_name view is both the mEtSearch field and a click target, so it is fetched once, then
    // cast to TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mEtSearch' and method 'click'");
    target.mEtSearch = Utils.castView(view, R.id.tv_name, "field 'mEtSearch'", TextView.class);
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mTvNowPos = Utils.findRequiredViewAsType(source, R.id.tv_now_position, "field 'mTvNowPos'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'click'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentLocationActivity target = this.target;
    // Nulling target before releasing anything makes a repeated unbind fail at this check rather
    // than touch views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mapView = null;
    target.mTvNowPos = null;
    target.mTvNote = null;

    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
