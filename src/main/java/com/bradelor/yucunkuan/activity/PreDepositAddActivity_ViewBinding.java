/*
 * Connects PreDepositAddActivity to its two tab views, its pager and its back button, and later
 * releases them. The constructor writes the tab and pager references into the activity's fields
 * and gives each tab and the back button a debouncing listener that forwards to target.OnClick.
 * unbind clears the fields, detaches those three listeners and throws IllegalStateException if
 * called a second time.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositAddActivity_ViewBinding implements Unbinder {
  public PreDepositAddActivity target;

  public View view7f090858;

  public View view7f0905ee;

  public View view7f0905c2;

  @UiThread
  public PreDepositAddActivity_ViewBinding(final PreDepositAddActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that includes
    // this description string.
    view = Utils.findRequiredView(source, R.id.tv_title_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.tv_title_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
    view7f090858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_action, "field 'mTvAction' and method 'OnClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_title_action, "field 'mTvAction'", TextView.class);
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the field is set here; the activity adds the page listener in initListener.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    // The back button has no activity field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0905c2 = view;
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
    PreDepositAddActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the activity.
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
