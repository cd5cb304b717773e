/*
 * Connects the detail screen's fields to views in its layout and routes clicks from four views to
 * onViewClicked. The constructor looks up each view by id, checks its type and writes it into the
 * activity's field. For clickable views it also installs a debouncing listener and keeps the view
 * here, so that unbind can remove the listener. unbind reverses all of this exactly once: it nulls
 * the activity's fields, drops the listeners, and refuses a second call. Every view must exist in
 * the source with the stated type, or construction fails with a message naming the field.
 */
package com.bradelor.setting.grade;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.commen.view.RatingBar;

public class GradeSetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public GradeSetDetailActivity target;

  public View tvAddGoodsView;

  public View tvSubmitView;

  public View backView;

  public View clearStarView;

  public GradeSetDetailActivity_ViewBinding(final GradeSetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.tvNameT = Utils.findRequiredViewAsType(source, R.id.tv_name_t, "field 'tvNameT'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhouqi = Utils.findRequiredViewAsType(source, R.id.et_zhouqi, "field 'etZhouqi'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", PriceEditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", RadioButton.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    // Fetched first as a plain View because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    tvAddGoodsView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on save does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    // The back image and the clear button have no activity field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.lefe_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_star, "method 'onViewClicked'");
    clearStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GradeSetDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameT = null;
    target.etName = null;
    target.etZhouqi = null;
    target.etPrice = null;
    target.etDay = null;
    target.etNote = null;
    target.tvNormal = null;
    target.tvStop = null;
    target.rgState = null;
    target.tvAddGoods = null;
    target.tvSubmit = null;
    target.rbStar = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // callbacks.
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearStarView.setOnClickListener(null);
    clearStarView = null;
  }
}
