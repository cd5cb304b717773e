/*
 * Binds ProfitSumFragment's nine view fields (the header and total labels, the bottom bar, the
 * list and its swipe container) by looking each id up in source, failing with the given
 * description if one is missing. No click listeners are set here, so unbind only clears the fields
 * and drops the target; a second unbind finds the target null and throws.
 */
package com.bradelor.profit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class ProfitSumFragment_ViewBinding implements Unbinder {
   public ProfitSumFragment target;

   public ProfitSumFragment_ViewBinding(ProfitSumFragment target, View source) {
      this.target = target;
      target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
      target.tvPreProfit = Utils.findRequiredViewAsType(source, R.id.tv_pre_profit, "field 'tvPreProfit'", TextView.class);
      target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
      target.tvProfitLv = Utils.findRequiredViewAsType(source, R.id.tv_profit_lv, "field 'tvProfitLv'", TextView.class);
      // llBottom is looked up as a plain View because the fragment only toggles its visibility.
      target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
      target.rcv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcv'", RecyclerView.class);
      target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe'", SwipeRefreshLayout.class);
   }

   @Override
   public void unbind() {
      ProfitSumFragment target = this.target;
      if(target != null) {
         // The target is nulled first, so any later unbind call reaches the throw.
         this.target = null;
         target.tvLeft = null;
         target.tvTime = null;
         target.tvSaleProfit = null;
         target.tvPreProfit = null;
         target.tvProfit = null;
         target.tvProfitLv = null;
         target.llBottom = null;
         target.rcv = null;
         target.swipe = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
