package com.bradelor.profit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment's views. There are no click bindings, so unbind only clears fields.
 */
public class ProfitSumFragment_ViewBinding implements Unbinder {
   public ProfitSumFragment target;

   public ProfitSumFragment_ViewBinding(ProfitSumFragment target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from the inflated view or has a different type, so
      // the layout must keep all nine ids.
      target.tvLeft = Utils.findRequiredViewAsType(source, 2131298204, "field 'tvLeft'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, 2131298683, "field 'tvTime'", TextView.class);
      target.tvSaleProfit = Utils.findRequiredViewAsType(source, 2131298509, "field 'tvSaleProfit'", TextView.class);
      target.tvPreProfit = Utils.findRequiredViewAsType(source, 2131298395, "field 'tvPreProfit'", TextView.class);
      target.tvProfit = Utils.findRequiredViewAsType(source, 2131298410, "field 'tvProfit'", TextView.class);
      target.tvProfitLv = Utils.findRequiredViewAsType(source, 2131298411, "field 'tvProfitLv'", TextView.class);
      target.llBottom = Utils.findRequiredView(source, 2131297131, "field 'llBottom'");
      target.rcv = Utils.findRequiredViewAsType(source, 2131297529, "field 'rcv'", RecyclerView.class);
      target.swipe = Utils.findRequiredViewAsType(source, 2131297673, "field 'swipe'", SwipeRefreshLayout.class);
   }

   /**
    * Clears the bound fields once; a second call throws because target is already null.
    */
   @Override
   public void unbind() {
      ProfitSumFragment target = this.target;
      if(target != null) {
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
