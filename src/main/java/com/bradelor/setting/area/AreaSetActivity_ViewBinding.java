/*
 * Connects AreaSetActivity to its layout: the constructor looks up each bound view, stores the two
 * text buttons and the ViewPager in the activity's fields, and sends clicks on four views to the
 * activity's OnClick. The four view fields keep those clicked views so that unbind can later
 * detach their listeners, after which it nulls the activity's view fields.
 */
package com.bradelor.setting.area;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AreaSetActivity_ViewBinding implements Unbinder {
  public AreaSetActivity target;

  public View view7f090858;

  public View view7f0905ee;

  public View view7f0905c2;

  public View view7f0905c4;

  @UiThread
  public AreaSetActivity_ViewBinding(final AreaSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.tv_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
    view7f090858 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not, for example, launch AreaEditActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'OnClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // iv_back and iv_add get only click listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'OnClick'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSetActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mViewPager = null;

    // Removing the listeners drops their references to the activity through target.
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
