/*
 * Binds the dialog's layout views to its fields and routes clicks on the time, type, cancel and
 * submit views to the dialog's onClick. The constructor looks up every view by id; unbind clears
 * the fields and listeners and may run only once.
 */
package com.bradelor.jobbrief.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JobSearchDialogFragment_ViewBinding implements Unbinder {
  public JobSearchDialogFragment target;

  /**
   * Kept so unbind can detach their listeners.
   */
  public View viewTime;
  public View viewType;
  public View viewDismiss;
  public View viewSubmit;

  public JobSearchDialogFragment_ViewBinding(final JobSearchDialogFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the inflated layout; the string names the
    // field in that error.
    target.rlRootView = Utils.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on a view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeT = Utils.findRequiredViewAsType(source, R.id.tv_type_t, "field 'tvTypeT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSearchDialogFragment target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootView = null;
    target.tvTime = null;
    target.tvTypeT = null;
    target.tvType = null;

    // Removing the listeners stops the views from holding the fragment.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
