/*
 * Wires SignAuditActivity's fields and click handling to its layout. Both tab labels serve as
 * fields and as click targets; the pager is a field only. Each clickable view gets a debouncing
 * listener that forwards to the activity's click. The clicked views are kept so unbind can remove
 * their listeners and null the activity's fields. unbind throws if the bindings were already
 * cleared.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

/**
 * Binds the two tab labels and the pager. Clicks on both tabs and on view R.id.finish all go to the
 * activity's click.
 */
public class SignAuditActivity_ViewBinding implements Unbinder {
  public SignAuditActivity target;

  public View view7f090690;

  public View view7f090688;

  public View view7f0905c2;

  public SignAuditActivity_ViewBinding(final SignAuditActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_check_wait, "field 'mTvCheckWait' and method 'click'");
    target.mTvCheckWait = Utils.castView(view, R.id.tv_check_wait, "field 'mTvCheckWait'", TextView.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_ed, "field 'mTvChecked' and method 'click'");
    target.mTvChecked = Utils.castView(view, R.id.tv_check_ed, "field 'mTvChecked'", TextView.class);
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The toolbar back button is only a click target, so it is found without a cast and not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.mTvCheckWait = null;
    target.mTvChecked = null;
    target.mViewPager = null;

    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
