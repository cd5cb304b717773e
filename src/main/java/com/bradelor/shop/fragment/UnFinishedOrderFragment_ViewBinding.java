/*
 * Connects UnFinishedOrderFragment's views to its fields and its click handler. The constructor
 * finds each required view in source and casts it into the target's field. Clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this once by nulling
 * the target's fields and detaching the listeners, which is why each clickable view is also kept
 * in a field of its own here.
 */
package com.bradelor.shop.fragment;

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

public class UnFinishedOrderFragment_ViewBinding implements Unbinder {
  public UnFinishedOrderFragment target;

  /**
   * These references exist only so unbind can detach the listeners; the fragment's own fields are
   * nulled separately.
   */
  public View tvOutStockView;
  public View tvStaffView;
  public View tvLineView;
  public View tvDriverNameView;
  public View tvTimeView;
  public View tvPayTypeView;
  public View queryView;

  @UiThread
  public UnFinishedOrderFragment_ViewBinding(final UnFinishedOrderFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so the error raised for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tvOutStock, "field 'tvOutStock' and method 'onClick'");
    target.tvOutStock = Utils.castView(view, R.id.tvOutStock, "field 'tvOutStock'", TextView.class);
    tvOutStockView = view;
    // Debouncing drops rapid repeat taps, so a double tap on a filter should not open the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStaff, "field 'tvStaff' and method 'onClick'");
    target.tvStaff = Utils.castView(view, R.id.tvStaff, "field 'tvStaff'", TextView.class);
    tvStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine' and method 'onClick'");
    target.tvLine = Utils.castView(view, R.id.tvLine, "field 'tvLine'", TextView.class);
    tvLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, with no listener or saved
    // reference.
    target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.rcvOrderList, "field 'rcvOrderList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName' and method 'onClick'");
    target.tvDriverName = Utils.castView(view, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    tvDriverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The query button has no field on the fragment; only its click is wired, so its id reaches
    // onClick's query case.
    view = Utils.findRequiredView(source, R.id.query, "method 'onClick'");
    queryView = view;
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
    UnFinishedOrderFragment target = this.target;
    // Nulling target before clearing means a second unbind fails with this exception instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutStock = null;
    target.tvStaff = null;
    target.tvLine = null;
    target.rcvOrderList = null;
    target.swipe = null;
    target.tvDriverName = null;
    target.tvTime = null;
    target.etKeyWord = null;
    target.tvPayType = null;

    // Detaching the listeners drops their reference to the fragment held through the anonymous
    // classes, and nulling the fields releases the views.
    tvOutStockView.setOnClickListener(null);
    tvOutStockView = null;
    tvStaffView.setOnClickListener(null);
    tvStaffView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    tvDriverNameView.setOnClickListener(null);
    tvDriverNameView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
