/*
 * Binds the list, refresh layout and add button of SaleFeesSettingActivity, and routes clicks on
 * btn and toolbar_left to its onClick. unbind clears the three fields and both listeners, and
 * throws if the bindings were already cleared.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class SaleFeesSettingActivity_ViewBinding implements Unbinder {
  public SaleFeesSettingActivity target;

  /**
   * Kept so unbind can detach the toolbar_left listener.
   */
  public View view7f0905c2;

  /**
   * Kept so unbind can detach the btn listener.
   */
  public View view7f090075;

  public SaleFeesSettingActivity_ViewBinding(final SaleFeesSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // btn is both a field and a click target, so it is looked up once and cast to Button.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_left is bound for clicks only and gets no field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleFeesSettingActivity target = this.target;
    // A repeat unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.swipe = null;
    target.btn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
