package com.bradelor.buyer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class WindUpBOAddDialog_ViewBinding implements Unbinder {
  private WindUpBOAddDialog target;

  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  public WindUpBOAddDialog_ViewBinding(final WindUpBOAddDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_account_id, "field 'tvAccountId' and method 'onClick'");
    target.tvAccountId = Utils.castView(view, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_discount_money, "field 'etDiscountMoney'", EditText.class);
    target.etPurRealMoney = Utils.findRequiredViewAsType(source, R.id.et_pur_real_money, "field 'etPurRealMoney'", EditText.class);
    target.tvPurcZhekouMoney = Utils.findRequiredViewAsType(source, R.id.tv_purc_zhekou_money, "field 'tvPurcZhekouMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindUpBOAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountId = null;
    target.etDiscountMoney = null;
    target.etPurRealMoney = null;
    target.tvPurcZhekouMoney = null;
    target.tvTotalMoney = null;
    target.etRemark = null;
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
