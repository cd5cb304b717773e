/*
 * Wires a BuyerOrderCheckActivity to its layout. The constructor looks up each view under source,
 * stores it in the activity's fields and sends clicks on seven views to the activity's single
 * onViewClicked(View). unbind then reverses this: it clears the activity's fields, detaches every
 * listener and drops this object's own references. A missing view or a view of the wrong type
 * throws IllegalStateException during construction.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BuyerOrderCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  public BuyerOrderCheckActivity target;

  /**
   * Each view field below holds a view that got a click listener, so that unbind can detach it
   * after the activity's own fields have been nulled.
   */
  public View view7f0908e6;

  public View view7f0906de;

  public View view7f090087;

  public View view7f09008b;

  public View view7f090092;

  public View view7f090698;

  public View view7f0905c2;

  /**
   * Bindings are made in order. If a lookup throws part-way, the activity keeps the fields already
   * assigned and no unbinder is returned for them.
   */
  public BuyerOrderCheckActivity_ViewBinding(final BuyerOrderCheckActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_sel_gys, "field 'tvSelGys' and method 'onViewClicked'");
    target.tvSelGys = Utils.castView(view, R.id.tv_sel_gys, "field 'tvSelGys'", TextView.class);
    view7f0908e6 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clicked view calls this same method, so the activity has to tell the cases apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onViewClicked'");
    target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // checkRe and recyclerGift get no listener, so no extra view field is kept for them.
    target.checkRe = Utils.findRequiredViewAsType(source, R.id.check_re, "field 'checkRe'", CheckBox.class);
    target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
    target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTotal and tvSum are display-only: they are bound without a listener.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.toolbar_left has no target field. Its listener can be reached only through view7f0905c2.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyerOrderCheckActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field list mirrors the constructor. Any field added there must also be cleared here.
    target.tvSelGys = null;
    target.tvDepot = null;
    target.checkRe = null;
    target.recyclerGift = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.tvTotal = null;
    target.tvSum = null;
    target.tvClear = null;

    // Removing the listener breaks the view-to-activity reference that the anonymous class holds.
    // The field is then nulled so this binding object keeps no view either.
    view7f0908e6.setOnClickListener(null);
    view7f0908e6 = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
