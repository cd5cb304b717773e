/*
 * Looks up the commission-plan screen's views inside a root view, stores them in the fields of a
 * CommissionInfoActivity, and routes clicks on three edit labels and the toolbar back button to
 * its onClick. The constructor does all binding at once, and each required lookup fails if its id
 * is not under the source view. The clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared the activity's fields. unbind works once and then leaves the
 * binding unusable.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CommissionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" flag: unbind sets it to null, and a second unbind sees that and
   * throws.
   */
  public CommissionInfoActivity target;

  /**
   * Kept apart from target.tvCategoryEdit because unbind nulls the activity field but still needs
   * the view to remove its click listener.
   */
  public View tvCategoryEditView;

  public View tvBrandEditView;

  public View tvPeoEditView;

  public View backView;

  /**
   * source is the root that every id is searched under, normally the activity's content view; the
   * description strings only feed the error message raised when an id is missing or has the wrong
   * type.
   */
  public CommissionInfoActivity_ViewBinding(final CommissionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.recyclerScheme = Utils.findRequiredViewAsType(source, R.id.recycler_scheme, "field 'recyclerScheme'", RecyclerView.class);
    // The view is found once and used twice, as the typed field and as the click target, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_category_edit, "field 'tvCategoryEdit' and method 'onClick'");
    target.tvCategoryEdit = Utils.castView(view, R.id.tv_category_edit, "field 'tvCategoryEdit'", TextView.class);
    tvCategoryEditView = view;
    // The debouncing listener from the library drops a click that comes right after another one,
    // so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_edit, "field 'tvBrandEdit' and method 'onClick'");
    target.tvBrandEdit = Utils.castView(view, R.id.tv_brand_edit, "field 'tvBrandEdit'", TextView.class);
    tvBrandEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peo_edit, "field 'tvPeoEdit' and method 'onClick'");
    target.tvPeoEdit = Utils.castView(view, R.id.tv_peo_edit, "field 'tvPeoEdit'", TextView.class);
    tvPeoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCategoryNum = Utils.findRequiredViewAsType(source, R.id.tv_category_num, "field 'tvCategoryNum'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    target.tvPeoNum = Utils.findRequiredViewAsType(source, R.id.tv_peo_num, "field 'tvPeoNum'", TextView.class);
    // The back button is bound only for its click and gets no field on the activity, so backView
    // is the one reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the work is done, so a repeated or nested call fails at the
    // check above.
    this.target = null;

    target.tvPlanName = null;
    target.tvRule = null;
    target.recyclerScheme = null;
    target.tvCategoryEdit = null;
    target.tvBrandEdit = null;
    target.tvPeoEdit = null;
    target.tvCategoryNum = null;
    target.tvBrandNum = null;
    target.tvPeoNum = null;

    // Removing each listener drops the anonymous class that captures the activity, so a view that
    // outlives the binding no longer reaches the activity.
    tvCategoryEditView.setOnClickListener(null);
    tvCategoryEditView = null;
    tvBrandEditView.setOnClickListener(null);
    tvBrandEditView = null;
    tvPeoEditView.setOnClickListener(null);
    tvPeoEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
