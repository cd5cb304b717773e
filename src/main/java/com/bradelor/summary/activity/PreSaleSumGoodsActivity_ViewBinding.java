/*
 * Binds PreSaleSumGoodsActivity's time, customer-count and list views into its fields and sends
 * clicks on the back view to onClick through a debouncing listener. The totals fields are not
 * bound here, since the activity takes them from a footer it inflates. unbind runs once: it clears
 * the fields and detaches the listener, and a second call throws.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreSaleSumGoodsActivity_ViewBinding implements Unbinder {
  public PreSaleSumGoodsActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  public View view7f0905c2;

  public PreSaleSumGoodsActivity_ViewBinding(final PreSaleSumGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_cust_num, "field 'tvNum'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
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
    PreSaleSumGoodsActivity target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNum = null;
    target.rcv = null;

    // Detaching the listener drops its reference to the activity.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
