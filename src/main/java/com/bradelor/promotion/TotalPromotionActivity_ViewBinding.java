/*
 * Binds TotalPromotionActivity's two tab labels, right toolbar label and pager to views in the
 * given root. Clicks on those three labels and on toolbar_left go to the activity's OnClick, which
 * switches on the view id. unbind nulls the four fields, detaches the four listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.bradelor.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class TotalPromotionActivity_ViewBinding implements Unbinder {
  public TotalPromotionActivity target;

  public View mTvPreDepositView;

  public View mTvActionView;

  public View tvRightView;

  /**
   * Holds toolbar_left, which is bound for clicks only; no activity field is assigned from it
   * here.
   */
  public View finishView;

  public TotalPromotionActivity_ViewBinding(TotalPromotionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvPreDeposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.mTvPreDeposit, "field 'mTvPreDeposit'", TextView.class);
    mTvPreDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAction, "field 'mTvAction' and method 'OnClick'");
    target.mTvAction = Utils.castView(view, R.id.mTvAction, "field 'mTvAction'", TextView.class);
    mTvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps
    // reach OnClick once and start HadAwardActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The description names only the method, so a missing toolbar_left fails with a message about
    // OnClick.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'OnClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TotalPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.tvRight = null;
    target.mViewPager = null;

    // Each listener captures the activity, so detaching them stops the views from holding it after
    // unbind.
    mTvPreDepositView.setOnClickListener(null);
    mTvPreDepositView = null;
    mTvActionView.setOnClickListener(null);
    mTvActionView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
