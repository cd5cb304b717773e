/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by
 * id, stores it in the activity's fields and sends clicks on the checkboxes, depot and driver
 * labels, back, close and submit to onViewClicked through debouncing listeners. Each clickable
 * view is also kept here so unbind can detach its listener, clear the activity's fields and refuse
 * a second call.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsBackActivity_ViewBinding implements Unbinder {
  public PreGoodsBackActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners
   * later.
   */
  public View view7f0900fb;

  public View view7f0900fc;

  public View view7f0909c5;

  public View view7f0909c6;

  public View view7f0905c2;

  public View view7f090668;

  public View view7f0906a3;

  public PreGoodsBackActivity_ViewBinding(final PreGoodsBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // for that error.
    target.mRootView = Utils.findRequiredView(source, R.id.rootview, "field 'mRootView'");
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_car, "field 'mCheckCar' and method 'onViewClicked'");
    target.mCheckCar = Utils.castView(view, R.id.check_car, "field 'mCheckCar'", CheckBox.class);
    view7f0900fb = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap on submit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_visit, "field 'mCheckVisit' and method 'onViewClicked'");
    target.mCheckVisit = Utils.castView(view, R.id.check_visit, "field 'mCheckVisit'", CheckBox.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'mTvDepot' and method 'onViewClicked'");
    target.mTvDepot = Utils.castView(view, R.id.tv_depot, "field 'mTvDepot'", TextView.class);
    view7f0909c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver' and method 'onViewClicked'");
    target.mTvDriver = Utils.castView(view, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    view7f0909c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, close and submit are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreGoodsBackActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRView = null;
    target.mCheckCar = null;
    target.mTvCar = null;
    target.mCheckVisit = null;
    target.mTvDepot = null;
    target.mTvDriver = null;

    // Removing the listeners stops the released views from calling back into the finished
    // activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0909c5.setOnClickListener(null);
    view7f0909c5 = null;
    view7f0909c6.setOnClickListener(null);
    view7f0909c6 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
  }
}
