/*
 * ButterKnife binder for PreDepositALimitFragment. The constructor finds nine required views in
 * the inflated layout and assigns them to the fragment's fields. It also routes taps on mBtn
 * through a debouncing listener into the fragment's click method. unbind reverses this: it nulls
 * every bound field and detaches the listener, and it refuses to run a second time.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositALimitFragment_ViewBinding implements Unbinder {
  public PreDepositALimitFragment target;

  /**
   * Keeps the button itself, so unbind can still remove its listener after the fragment's mBtn
   * field has been cleared.
   */
  public View view7f090075;

  public PreDepositALimitFragment_ViewBinding(final PreDepositALimitFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRViewBrand = Utils.findRequiredViewAsType(source, R.id.mRViewBrand, "field 'mRViewBrand'", RecyclerView.class);
    target.mTvAddBrand = Utils.findRequiredViewAsType(source, R.id.mTvAddBrand, "field 'mTvAddBrand'", TextView.class);
    target.mRViewGood = Utils.findRequiredViewAsType(source, R.id.mRViewGood, "field 'mRViewGood'", RecyclerView.class);
    target.mCbEditPrice = Utils.findRequiredViewAsType(source, R.id.mCbEditPrice, "field 'mCbEditPrice'", CheckBox.class);
    target.mCbSale = Utils.findRequiredViewAsType(source, R.id.mCbSale, "field 'mCbSale'", CheckBox.class);
    target.mCbSaleGift = Utils.findRequiredViewAsType(source, R.id.mCbSaleGift, "field 'mCbSaleGift'", CheckBox.class);
    target.tvAddGood = Utils.findRequiredViewAsType(source, R.id.tvAddGood, "field 'tvAddGood'", TextView.class);
    // The button is looked up once as a plain View, so the same instance serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'click'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    view7f090075 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not post two
    // limit events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
  }

  @Override
  public void unbind() {
    PreDepositALimitFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRViewBrand = null;
    target.mTvAddBrand = null;
    target.mRViewGood = null;
    target.mCbEditPrice = null;
    target.mCbSale = null;
    target.mCbSaleGift = null;
    target.tvAddGood = null;
    target.mBtn = null;
    target.btnView = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous class's captured target.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
