/*
 * Binds the views of a DeliveryOrderActivity layout to the activity's fields and sends their
 * clicks to the activity's one onClick handler. The constructor looks up each required id in
 * source and casts it where the activity keeps a typed field. Each clickable view is stored in one
 * of the view7f fields and given a DebouncingOnClickListener that forwards to target.onClick.
 * unbind undoes all of this: it nulls the activity fields, removes every listener and clears the
 * stored views. It can run only once after construction.
 */
package com.bradelor.deliveryorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public DeliveryOrderActivity target;

  /**
   * Each view7f field holds a view that got a click listener. It is kept only so unbind can detach
   * that listener later.
   */
  public View view7f0905fb;

  public View view7f090942;

  public View view7f0907a6;

  public View view7f090693;

  public View view7f0909b7;

  public View view7f0906d7;

  public View view7f0900b0;

  public View view7f090319;

  public View view7f09031a;

  public View view7f090926;

  public View view7f090928;

  public View view7f09097b;

  public View view7f0905c2;

  public View view7f0905c4;

  public View view7f090927;

  /**
   * Utils.findRequiredView throws if an id is absent from source, so every id bound here must
   * exist in the inflated layout. The description string only goes into that error message.
   */
  @UiThread
  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View and then cast for the field, so the
    // same instance receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_delivery_right, "field 'tvDeliveryRight' and method 'onClick'");
    target.tvDeliveryRight = Utils.castView(view, R.id.tv_delivery_right, "field 'tvDeliveryRight'", TextView.class);
    view7f0905fb = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick, which must tell the views apart by
        // the View it is given, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view7f090942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onClick'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_order, "field 'tvChoseOrder' and method 'onClick'");
    target.tvChoseOrder = Utils.castView(view, R.id.tv_chose_order, "field 'tvChoseOrder'", TextView.class);
    view7f090693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    view7f0909b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName needs a field but no click handler, so it is looked up already typed and no view7f
    // field keeps it.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onClick'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChoseMore = Utils.findRequiredViewAsType(source, R.id.ll_chose_more, "field 'llChoseMore'", LinearLayout.class);
    // The id cb_chose binds to the field cbChoose, and the two are spelled differently, so search
    // for both when renaming.
    view = Utils.findRequiredView(source, R.id.cb_chose, "field 'cbChoose' and method 'onClick'");
    target.cbChoose = Utils.castView(view, R.id.cb_chose, "field 'cbChoose'", CheckBox.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort2, "field 'ivSort2' and method 'onClick'");
    target.ivSort2 = Utils.castView(view, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort3, "field 'ivSort3' and method 'onClick'");
    target.ivSort3 = Utils.castView(view, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view7f090926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName' and method 'onClick'");
    target.tvSortName = Utils.castView(view, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    view7f090928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView field rcvOrderList comes from the id fl_body. The layout must give that id
    // a RecyclerView or the cast fails.
    target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'rcvOrderList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // iv_left, iv_right and tv_sort1 are bound only for clicks. The activity has no fields for
    // them, so only view7f0905c2, view7f0905c4 and view7f090927 hold them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort1, "method 'onClick'");
    view7f090927 = view;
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
    DeliveryOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step. If a later line throws, a retry still hits the
    // IllegalStateException above.
    this.target = null;

    target.tvDeliveryRight = null;
    target.tvStock = null;
    target.tvLine = null;
    target.tvChoseOrder = null;
    target.tvUser = null;
    target.etName = null;
    target.tvDelivery = null;
    target.llChoseMore = null;
    target.cbChoose = null;
    target.ivSort2 = null;
    target.ivSort3 = null;
    target.tvSort = null;
    target.tvSortName = null;
    target.tvTime = null;
    target.rcvOrderList = null;
    target.swipe = null;

    // Removing each listener drops the anonymous classes that captured target, so these views no
    // longer keep the activity reachable through them.
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f090942.setOnClickListener(null);
    view7f090942 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f090693.setOnClickListener(null);
    view7f090693 = null;
    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090926.setOnClickListener(null);
    view7f090926 = null;
    view7f090928.setOnClickListener(null);
    view7f090928 = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f090927.setOnClickListener(null);
    view7f090927 = null;
  }
}
