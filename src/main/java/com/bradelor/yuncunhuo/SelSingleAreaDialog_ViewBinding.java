/*
 * Connects SelSingleAreaDialog's annotated view fields and click handler to the inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id, casting it where a
 * typed field needs one, and attaches debouncing listeners to the cancel and save views that route
 * to onViewClicked. unbind clears the target's fields and detaches both listeners, and it can run
 * only once.
 */
package com.bradelor.yuncunhuo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SelSingleAreaDialog_ViewBinding implements Unbinder {
  public SelSingleAreaDialog target;

  /**
   * These hold the cancel and save views, kept only so unbind can remove their listeners.
   */
  public View view7f090668, view7f0908d3;

  @UiThread
  public SelSingleAreaDialog_ViewBinding(SelSingleAreaDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the view is missing or
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090668 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons share onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0908d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelSingleAreaDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSearch = null;
    target.rcvData = null;
    target.tvCancel = null;
    target.viewLine = null;
    target.tvSave = null;

    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f0908d3.setOnClickListener(null);
    view7f0908d3 = null;
  }
}
