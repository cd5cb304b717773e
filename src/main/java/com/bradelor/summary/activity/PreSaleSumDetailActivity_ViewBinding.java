/*
 * Binds PreSaleSumDetailActivity's views by id into its fields and wires the btn and back views to
 * the activity's onClick through debouncing listeners. Only those two views get listeners here;
 * the check box and list listeners are set by the activity itself in initListener. unbind clears
 * the fields and listeners once and fails if it is called again.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreSaleSumDetailActivity_ViewBinding implements Unbinder {
  public PreSaleSumDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  public View view7f090075;

  public View view7f0905c2;

  public PreSaleSumDetailActivity_ViewBinding(final PreSaleSumDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing or the view has a different type, so the activity
    // layout must contain all of these ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvTime'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_sale_man, "field 'tvUser'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvTotalMoney'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayTotal'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit_amount, "field 'tvProfit'", TextView.class);
    // btn is both a field and a click target, so it is found once, cast to Button and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity; it is looked up only to route its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    PreSaleSumDetailActivity target = this.target;
    // A repeated unbind stops here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvUser = null;
    target.tvD = null;
    target.tvDriver = null;
    target.cbAll = null;
    target.rcv = null;
    target.tvTotalMoney = null;
    target.tvPayTotal = null;
    target.tvProfit = null;
    target.btn = null;

    // Removing the listeners drops their hold on the activity once the screen is gone.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
