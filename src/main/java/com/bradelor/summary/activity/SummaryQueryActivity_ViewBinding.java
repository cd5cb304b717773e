/*
 * Binds SummaryQueryActivity's views in ButterKnife's style. The constructor looks up the required
 * views in source, assigns the activity's three view fields, and routes clicks on five views to
 * target.OnClick through debouncing listeners. unbind undoes this exactly once, clearing the
 * fields and listeners, and throws if it is called again.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SummaryQueryActivity_ViewBinding implements Unbinder {
  public SummaryQueryActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  public View view7f090858;

  public View view7f0905ee;

  public View view7f0905c2;

  public View view7f0905c4;

  public View view7f0905c6;

  public SummaryQueryActivity_ViewBinding(final SummaryQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.tv_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
    view7f090858 = view;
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
    // The pager is only assigned to its field; it gets no click listener.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'OnClick'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'OnClick'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SummaryQueryActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mViewPager = null;

    // Detaching the listeners drops their references to the activity.
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
  }
}
