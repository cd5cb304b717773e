/*
 * Connects SuppPayListActivity's layout to its view fields, and routes taps on the select-all box,
 * pay button, back area and print icon to onViewClicked. The constructor needs the inflated
 * layout, because each required lookup fails when a view is missing. unbind undoes this once: it
 * clears the activity's fields and detaches the four listeners.
 */
package com.bradelor.supp_pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SuppPayListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  public SuppPayListActivity target;

  /**
   * Views held only so that unbind can remove their click listeners.
   */
  public View cbNameView;

  public View payBtnView;

  public View backView;

  public View printView;

  public SuppPayListActivity_ViewBinding(final SuppPayListActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names the field and method, and appears in the error raised if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.cb_name, "field 'cbName' and method 'onViewClicked'");
    target.cbName = Utils.castView(view, R.id.cb_name, "field 'cbName'", CheckBox.class);
    cbNameView = view;
    // The debouncing listener ignores further taps until the first has been handled on the main
    // thread, so a double tap cannot open the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    // Back and print need only click handling, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuppPayListActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.cbName = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.btn = null;
    target.btnView = null;

    // Listeners are detached so the views no longer call into the finished activity.
    cbNameView.setOnClickListener(null);
    cbNameView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
