/*
 * Binds PromotionAttentedDetailActivity's views for ButterKnife. The constructor finds each id
 * under source, fills the pager, tab and text fields, and sends clicks on tv_pre_deposit,
 * tv_action and iv_back to OnClick through DebouncingOnClickListener, which ignores a click that
 * follows the previous one too closely. unbind clears the fields, detaches the listeners and may
 * run only once.
 */
package com.bradelor.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PromotionAttentedDetailActivity_ViewBinding implements Unbinder {
  public PromotionAttentedDetailActivity target;

  public View view7f0905ee;

  public View view7f090858;

  public View view7f0905c2;

  @UiThread
  public PromotionAttentedDetailActivity_ViewBinding(
      final PromotionAttentedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id, naming the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Each tab is both a field and a click target, so it is found once, cast for the field and
    // kept in a view7f field for unbind.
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
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // iv_back has no field on the activity; it is kept only here so that its listener can be
    // removed.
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
    PromotionAttentedDetailActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mTvName = null;
    target.mTvTime = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
