/*
 * Butter Knife binding for PaymentMethodSetActivity. The constructor looks up the list, the
 * refresh layout and the button, and sends button and back clicks to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners, and throws if called a second
 * time.
 */
package com.bradelor.setting.pmmethod;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PaymentMethodSetActivity_ViewBinding implements Unbinder {
  public PaymentMethodSetActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  public View viewBtn;

  public View viewBack;

  public PaymentMethodSetActivity_ViewBinding(final PaymentMethodSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound only for its click, with no field assigned here.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so a repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.btn = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
