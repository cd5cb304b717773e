/*
 * Wires SuppPayActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and sends clicks on the supplier label, the back image and the
 * refresh button to onViewClicked through debouncing listeners. The three clicked views are also
 * kept here so that unbind can detach their listeners. unbind clears the activity's view fields
 * and those listeners, and it may run only once.
 */
package com.bradelor.supp_pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SuppPayActivity_ViewBinding implements Unbinder {
  public SuppPayActivity target;

  public View view2131298501;

  public View view2131297730;

  public View view2131298522;

  @UiThread
  public SuppPayActivity_ViewBinding(final SuppPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. This view serves as both the tvSaleArea field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_sale_area, "field 'tvSaleArea' and method 'onViewClicked'");
    target.tvSaleArea = Utils.castView(view, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
    view2131298501 = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a double
    // tap can't open the drop-down or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onViewClicked'");
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppPayActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleArea = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvNum = null;
    target.tvPrice = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
