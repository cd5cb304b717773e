/*
 * Connects AllocatedApplyInfoActivity to its layout: three views are stored in the activity's
 * fields, and taps on four views are forwarded to its onClick. The constructor must run before
 * those fields are used. unbind clears the fields, detaches every listener it attached, and throws
 * if it is called a second time.
 */
package com.bradelor.deliveryorder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AllocatedApplyInfoActivity_ViewBinding implements Unbinder {
  public AllocatedApplyInfoActivity target;

  /**
   * Each of these holds a view that received a click listener, so that unbind can detach it later.
   */
  public View view2131297730;

  public View view2131297732;

  public View view2131297896;

  public View view2131298646;

  public AllocatedApplyInfoActivity_ViewBinding(final AllocatedApplyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has a different
    // type, so a layout mismatch fails right away at bind time.
    target.tvAllcatedNum = Utils.findRequiredViewAsType(source, R.id.tv_allcated_num, "field 'tvAllcatedNum'", TextView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131297730 = view;
    // The debouncing listener drops rapid repeat taps before handing the view to the activity's
    // single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllocatedApplyInfoActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllcatedNum = null;
    target.srlContent = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer refer back to the activity once it is unbound.
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
  }
}
