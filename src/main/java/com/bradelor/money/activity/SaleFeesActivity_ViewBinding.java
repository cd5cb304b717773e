/*
 * Connects SaleFeesActivity to its layout. Each view the activity uses is looked up by id and
 * stored in the activity's field, and each clickable view gets a listener that forwards to the
 * activity's onClick. The clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners and drop every reference. After unbind, the activity's view fields are
 * null.
 */
package com.bradelor.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SaleFeesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings have already been cleared.
   */
  public SaleFeesActivity target;

  public SaleFeesActivity_ViewBinding(SaleFeesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field or method, if the id is not in the layout.
    // castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_fees_type, "field 'tvFeesType' and method 'onClick'");
    target.tvFeesType = Utils.castView(view, R.id.tv_fees_type, "field 'tvFeesType'", TextView.class);
    feesTypeClick = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has run its posted
    // reset. This means a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tvTotalSale'", TextView.class);
    target.tvUnMoney = Utils.findRequiredViewAsType(source, R.id.tv_unMoney, "field 'tvUnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    userClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType' and method 'onClick'");
    target.tvSaleType = Utils.castView(view, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    saleTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    companyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.dotUnCheck = Utils.findRequiredView(source, R.id.dot_unCheck, "field 'dotUnCheck'");
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The back, refresh, unchecked and add views have no activity field. Only this binding keeps
    // them, so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    refreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uncheck, "method 'onClick'");
    uncheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleFeesActivity target = this.target;
    // A second call fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them holding views after the layout is gone. Activity
    // code must not use these fields after unbind.
    target.tvFeesType = null;
    target.etName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRight = null;
    target.rcvList = null;
    target.swipe = null;
    target.tvTotalSale = null;
    target.tvUnMoney = null;
    target.tvUser = null;
    target.tvSaleType = null;
    target.tvCompany = null;
    target.dotUnCheck = null;
    target.etRemark = null;

    // Removing the listeners means these views no longer call into the activity through target.
    feesTypeClick.setOnClickListener(null);
    feesTypeClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
    userClick.setOnClickListener(null);
    userClick = null;
    saleTypeClick.setOnClickListener(null);
    saleTypeClick = null;
    companyClick.setOnClickListener(null);
    companyClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    refreshClick.setOnClickListener(null);
    refreshClick = null;
    uncheckClick.setOnClickListener(null);
    uncheckClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
  }
  /**
   * The views that were given click listeners, kept so unbind can detach them.
   */
  public View feesTypeClick;
  public View startTimeClick;
  public View endTimeClick;
  public View rightClick;
  public View userClick;
  public View saleTypeClick;
  public View companyClick;
  public View backClick;
  public View refreshClick;
  public View uncheckClick;
  public View addClick;
}
