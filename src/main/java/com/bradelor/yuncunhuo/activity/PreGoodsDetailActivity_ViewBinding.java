/*
 * Connects PreGoodsDetailActivity's annotated fields to views found in the given root view, and
 * sends clicks on seven views to its onViewClicked. Each clickable view is also kept in its own
 * field so that unbind can remove its listener later. unbind clears the activity's fields and
 * these references, and it throws on a second call.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as cleared.
   */
  public PreGoodsDetailActivity target;

  /**
   * Keeps the tvSk view so its click listener can be removed in unbind.
   */
  public View view2131298571;

  public View view2131298466;

  public View view2131296373;

  public View view2131297730;

  public View view2131297732;

  public View view2131297851;

  public View view2131298446;

  public PreGoodsDetailActivity_ViewBinding(final PreGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the layout
    // lacks the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.btnView = Utils.findRequiredView(source, R.id.btnView, "field 'btnView'");
    view = Utils.findRequiredView(source, R.id.tvSk, "field 'tvSk' and method 'onViewClicked'");
    target.tvSk = view;
    view2131298571 = view;
    // DebouncingOnClickListener drops clicks that come too soon after the last one, so quick
    // repeated taps do not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnGoods, "field 'tvReturnGoods' and method 'onViewClicked'");
    target.tvReturnGoods = view;
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView checks that the view is a Button before it goes into the typed field.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, btnBack and btnRe views only get click listeners and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRe, "method 'onViewClicked'");
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreGoodsDetailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomView = null;
    target.btnView = null;
    target.tvSk = null;
    target.tvReturnGoods = null;
    target.btn = null;

    // Removing each listener lets the views stop referring to the activity through the listener's
    // captured target.
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
  }
}
