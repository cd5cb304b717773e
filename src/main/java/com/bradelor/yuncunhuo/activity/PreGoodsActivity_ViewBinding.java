/*
 * Connects PreGoodsActivity's three tab labels and its pager to the layout. Taps on those labels
 * and on back go to OnClick; unbind undoes both.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsActivity_ViewBinding implements Unbinder {
  public PreGoodsActivity target;

  public View tvPreDepositClickView;

  public View tvActionClickView;

  public View tvOverClickView;

  public View backClickView;

  /**
   * Each lookup fails with the quoted description if its id is missing or is the wrong type. Each
   * clickable view is stored in its own field so that unbind can remove that listener later. The
   * pager is bound but gets no click handler; its page changes are handled by the activity's own
   * listener.
   */
  public PreGoodsActivity_ViewBinding(final PreGoodsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pre_deposit, "field 'mTvPreDeposit' and method 'OnClick'");
    target.mTvPreDeposit = Utils.castView(view, R.id.tv_pre_deposit, "field 'mTvPreDeposit'", TextView.class);
    tvPreDepositClickView = view;
    // Every listener here is debouncing, so a quick second tap on a tab or on "completed" is
    // dropped; this keeps two PreGoodsOverActivity screens from being launched at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'OnClick'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'mTvOver' and method 'OnClick'");
    target.mTvOver = Utils.castView(view, R.id.tv_over, "field 'mTvOver'", TextView.class);
    tvOverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreGoodsActivity target = this.target;
    // Unbinding twice throws, because target is cleared before any fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPreDeposit = null;
    target.mTvAction = null;
    target.mTvOver = null;
    target.mViewPager = null;

    // Listeners are removed before the stored views are dropped, so a late tap cannot reach an
    // activity whose fields are already null.
    tvPreDepositClickView.setOnClickListener(null);
    tvPreDepositClickView = null;
    tvActionClickView.setOnClickListener(null);
    tvActionClickView = null;
    tvOverClickView.setOnClickListener(null);
    tvOverClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
