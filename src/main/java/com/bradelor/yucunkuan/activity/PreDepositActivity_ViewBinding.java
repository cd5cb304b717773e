/*
 * Connects PreDepositActivity to its layout views and click handlers, and later releases them. The
 * constructor looks up each view by id, writes the tab and pager references into the activity's
 * fields, and gives both tabs, the "已完成" view and the back button a debouncing listener that
 * forwards to target.OnClick. Those clickable views are also kept in this object's fields so that
 * unbind can detach their listeners. unbind works only once: the second call throws
 * IllegalStateException because target is already null.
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

public class PreDepositActivity_ViewBinding implements Unbinder {
  public PreDepositActivity target;

  public View view7f090858;

  public View view7f0905ee;

  public View view7f090698;

  public View view7f0905c2;

  @UiThread
  public PreDepositActivity_ViewBinding(final PreDepositActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method this view serves and appears in the error
    // findRequiredView raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.tv_title_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
    // Keeping the view lets unbind remove its listener without looking it up again.
    view7f090858 = view;
    // The debouncing listener drops a click that arrives right after another before forwarding to
    // the shared OnClick switch.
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
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'mTvOver' and method 'OnClick'");
    target.mTvOver = Utils.castView(view, R.id.tv_over, "field 'mTvOver'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The pager gets no click listener; its page listener is added in the activity's initListener.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    // The back button is looked up only for its click, and no activity field holds it.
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
    PreDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the cleanup, so any later call fails the null check
    // above.
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mTvOver = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the activity.
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
