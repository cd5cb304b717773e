/*
 * Wires ProfitSumActivity to its layout: it looks up two text views, a ViewPager and the root view
 * inside the given source view and stores them on the activity's fields. Clicks on the two text
 * views and on the left and right toolbar views all go to the activity's single click(View)
 * method. The four clickable views are also kept on this object so that unbind can detach their
 * listeners and clear every field it set, and unbind may run only once.
 */
package com.bradelor.profit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class ProfitSumActivity_ViewBinding implements Unbinder {
   public ProfitSumActivity target;
   public View view7f090690;
   public View view7f090688;
   public View view7f0905c2;
   public View view7f0905c4;

   /**
    * Each findRequiredView call fails with its description string if the id is missing from
    * source, so the layout must contain all six ids; the debouncing listeners drop rapid repeat
    * clicks before calling click.
    */
   public ProfitSumActivity_ViewBinding(final ProfitSumActivity target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.tv_check_wait, "field 'mTvCheckWait' and method 'click'");
      target.mTvCheckWait = Utils.castView(view, R.id.tv_check_wait, "field 'mTvCheckWait'", TextView.class);
      this.view7f090690 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // The clicked view is passed through, so click must tell the four views apart by the
            // view it receives.
            target.click(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_check_ed, "field 'mTvChecked' and method 'click'");
      target.mTvChecked = Utils.castView(view, R.id.tv_check_ed, "field 'mTvChecked'", TextView.class);
      this.view7f090688 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.click(clicked);
         }
      });
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
      view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
      this.view7f0905c2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.click(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'click'");
      this.view7f0905c4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.click(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      ProfitSumActivity target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if(target != null) {
         this.target = null;
         target.mTvCheckWait = null;
         target.mTvChecked = null;
         target.mViewPager = null;
         target.rootView = null;
         this.view7f090690.setOnClickListener(null);
         this.view7f090690 = null;
         this.view7f090688.setOnClickListener(null);
         this.view7f090688 = null;
         this.view7f0905c2.setOnClickListener(null);
         this.view7f0905c2 = null;
         this.view7f0905c4.setOnClickListener(null);
         this.view7f0905c4 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
