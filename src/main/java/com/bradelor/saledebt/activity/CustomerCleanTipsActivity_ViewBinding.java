package com.bradelor.saledebt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the views of CustomerCleanTipsActivity and sends clicks of finish, tv_sel_ywy, tv_begin, tv_end and tv_search
 * to onViewClicked.
 */
public class CustomerCleanTipsActivity_ViewBinding implements Unbinder {
  private CustomerCleanTipsActivity target;

  private View[] clickViews;

  public CustomerCleanTipsActivity_ViewBinding(final CustomerCleanTipsActivity target, View source) {
    this.target = target;

    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'etCustomer'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalZero = Utils.findRequiredViewAsType(source, R.id.tv_total_zero, "field 'tvTotalZero'", TextView.class);
    target.tvSelYwy = Utils.findRequiredViewAsType(source, R.id.tv_sel_ywy, "field 'tvSelYwy' and method 'onViewClicked'", TextView.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'", TextView.class);
    clickViews = new View[]{Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'"), target.tvSelYwy,
        target.tvBegin, target.tvEnd, Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CustomerCleanTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCustomer = null;
    target.recyclerView = null;
    target.tvQq = null;
    target.tvTotal = null;
    target.tvTotalZero = null;
    target.tvSelYwy = null;
    target.tvBegin = null;
    target.tvEnd = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
