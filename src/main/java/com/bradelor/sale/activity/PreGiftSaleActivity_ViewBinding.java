/*
 * Connects PreGiftSaleActivity's views to its fields and sends clicks on the class label, camera
 * icon, cancel and save views to its onClick, then undoes both in unbind. The constructor finds
 * each view by id in source. It assigns four fields on the target and keeps the four clickable
 * views so unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.bradelor.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

/**
 * Holds the target and the clickable views only between construction and unbind, which nulls them
 * all.
 */
public class PreGiftSaleActivity_ViewBinding implements Unbinder {
  public PreGiftSaleActivity target;

  public View view7f090747;

  public View view7f0902fb;

  public View view7f090668;

  public View view7f090956;

  public PreGiftSaleActivity_ViewBinding(PreGiftSaleActivity target, View source) {
    this.target = target;

    View view;
    // tvGoodsClass is both a field and a click target, so the untyped view is cast for the field
    // and reused for the listener; a missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tvGoodsClass, "field 'tvGoodsClass' and method 'onClick'");
    target.tvGoodsClass = Utils.castView(view, R.id.tvGoodsClass, "field 'tvGoodsClass'", TextView.class);
    view7f090747 = view;
    // All four listeners call the same onClick, which tells them apart by view id; the debouncing
    // listener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcvGoodsClass, "field 'rcvGoodsClass'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcvGoods, "field 'rcvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCamera, "method 'onClick'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreGiftSaleActivity target = this.target;
    // target is cleared first so a repeated unbind fails fast instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsClass = null;
    target.etSearch = null;
    target.rcvGoodsClass = null;
    target.rcvGoods = null;

    // Each listener is removed before its view is dropped, so the view stops referencing the
    // activity through it.
    view7f090747.setOnClickListener(null);
    view7f090747 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
  }
}
