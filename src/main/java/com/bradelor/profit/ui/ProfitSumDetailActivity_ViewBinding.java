/*
 * Binds ProfitSumDetailActivity's seven view fields (the labels, the list and its swipe container)
 * to views inside source, and routes clicks on the left toolbar view to the activity's onClick,
 * which closes the screen. unbind clears those fields and removes the toolbar view's listener, and
 * it may run only once.
 */
package com.bradelor.profit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class ProfitSumDetailActivity_ViewBinding implements Unbinder {
   public ProfitSumDetailActivity target;
   public View view7f0905c2;

   public ProfitSumDetailActivity_ViewBinding(final ProfitSumDetailActivity target, View source) {
      this.target = target;
      target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
      target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
      target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
      target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
      // The toolbar view is kept in a field only so that unbind can remove its debounced listener;
      // if the id is missing, the lookup fails with the given description.
      View view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
      this.view7f0905c2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick();
         }
      });
   }

   @Override
   public void unbind() {
      ProfitSumDetailActivity target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws.
      if(target != null) {
         this.target = null;
         target.tvStaff = null;
         target.tvStaffName = null;
         target.tvProfit = null;
         target.tvTime = null;
         target.tvLeft = null;
         target.rcv = null;
         target.swipe = null;
         this.view7f0905c2.setOnClickListener(null);
         this.view7f0905c2 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
