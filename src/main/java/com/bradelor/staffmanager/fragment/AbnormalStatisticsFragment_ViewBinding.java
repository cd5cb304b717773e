/*
 * Connects the fragment's layout to its fields: each required view is looked up in the source
 * view, cast and stored on the target. tv_part, tv_role and tv_search get debouncing click
 * listeners that all forward to the target's onClick. The three clickable views are kept in fields
 * so unbind can later remove their listeners and clear every reference.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AbnormalStatisticsFragment_ViewBinding implements Unbinder {
  public AbnormalStatisticsFragment target;

  public View view7f090839;

  public View view7f0908af;

  public View view7f0908da;

  public AbnormalStatisticsFragment_ViewBinding(final AbnormalStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is the text used in the error when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    view7f090839 = view;
    // DebouncingOnClickListener collapses rapid repeat taps before calling doClick, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_role, "field 'tvRole' and method 'onClick'");
    target.tvRole = Utils.castView(view, R.id.tv_role, "field 'tvRole'", TextView.class);
    view7f0908af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // tv_search has only a click handler and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbinding a second time throws, because target is cleared on the first call. Listeners are
   * removed so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    AbnormalStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPart = null;
    target.tvRole = null;
    target.etSearch = null;
    target.rcvList = null;
    target.swipe = null;

    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f0908af.setOnClickListener(null);
    view7f0908af = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
