/*
 * Butter Knife binding for PreGoodsAddActivity: it looks up the goods RecyclerView and routes the
 * finish, add-goods and submit buttons to target.click. unbind clears the field and the listeners
 * and may only be called once.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsAddActivity_ViewBinding implements Unbinder {
  public PreGoodsAddActivity target;

  public View viewFinish;

  public View viewAddGoods;

  public View viewSubmit;

  public PreGoodsAddActivity_ViewBinding(final PreGoodsAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the description string in
    // its message.
    target.mRViewGoods = Utils.findRequiredViewAsType(source, R.id.r_view_goods, "field 'mRViewGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'click'");
    viewFinish = view;
    // Each button uses a debouncing listener, which drops a second click that follows the first
    // too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'click'");
    viewAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreGoodsAddActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRViewGoods = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewAddGoods.setOnClickListener(null);
    viewAddGoods = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
