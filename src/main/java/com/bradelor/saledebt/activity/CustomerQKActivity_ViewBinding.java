/*
 * Binds CustomerQKActivity to its layout. The constructor finds each required view under source
 * and assigns it to the activity's fields, and sends clicks on the batch button, the select-all
 * box and both toolbar icons to onClick through debouncing listeners. The four clickable views are
 * kept in this object's fields so that unbind can detach their listeners after it clears the
 * activity's view fields. unbind may run only once.
 */
package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustomerQKActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  public CustomerQKActivity target;

  /**
   * This field and the three below hold the views for R.id.btn, cb_chosedAll, toolbar_left and
   * toolbar_right, so that unbind can remove their click listeners.
   */
  public View view7f090075;

  public View view7f0900b1;

  public View view7f0905c2;

  public View view7f0905c4;

  @UiThread
  public CustomerQKActivity_ViewBinding(final CustomerQKActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the view is missing or has the wrong
    // type, so the layout must contain every id bound here.
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvStartAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_startAllMoney, "field 'tvStartAllMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_endMoney, "field 'tvEndMoney'", TextView.class);
    target.btnView = Utils.findRequiredView(source, R.id.fl_btn, "field 'btnView'");
    // The button is both stored as a field and wired for clicks; castView checks that the view it
    // found is a Button.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_chosedAll, "field 'cbChosedAll' and method 'onClick'");
    target.cbChosedAll = Utils.castView(view, R.id.cb_chosedAll, "field 'cbChosedAll'", CheckBox.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar icons get only a click handler here; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerQKActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.swipe = null;
    target.tvShopName = null;
    target.tvStartAllMoney = null;
    target.tvPayMoney = null;
    target.tvEndMoney = null;
    target.btnView = null;
    target.btn = null;
    target.cbChosedAll = null;

    // Detaching the listeners stops the views from calling back into the activity once it is
    // unbound.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
  }
}
