/*
 * Assigns the tab bar and the ViewPager of PerformanceTasksMainFragment from its inflated layout.
 * unbind later resets both fields.
 */
package com.bradelor.statistics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradelor.R;

public class PerformanceTasksMainFragment_ViewBinding implements Unbinder {
  public PerformanceTasksMainFragment target;

  @UiThread
  public PerformanceTasksMainFragment_ViewBinding(PerformanceTasksMainFragment target,
      View source) {
    this.target = target;

    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceTasksMainFragment target = this.target;
    // A second unbind throws, and the target reference is cleared before its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDate = null;
    target.vp = null;
  }
}
