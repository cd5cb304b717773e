/*
 * Binds StaffPathActivity's date label, name label, help label, pager, radio group and three radio
 * buttons to views in its layout. Clicks from five views go to the activity's click method through
 * debouncing listeners. Three views act as both field and click target, so each is looked up once,
 * cast, stored and given a listener; the back and search buttons are click targets only. Every
 * clicked view is kept in a field so unbind can detach its listener. unbind nulls each bound field
 * on the activity and throws IllegalStateException if the bindings were already cleared.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffPathActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here is how a second unbind call is detected.
   */
  public StaffPathActivity target;

  /**
   * This field and the view fields below hold the clicked views until unbind removes their
   * listeners.
   */
  public View view7f0906c8;

  public View view7f0907ef;

  public View view7f090698;

  public View view7f0905c2;

  public View view7f090096;

  public StaffPathActivity_ViewBinding(final StaffPathActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'click'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view7f0906c8 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'click'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f0907ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'click'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views used only as fields are fetched with findRequiredViewAsType, which also casts them to
    // the given class. A missing view or a wrong type fails with the description string.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbPath = Utils.findRequiredViewAsType(source, R.id.rb_path, "field 'rbPath'", RadioButton.class);
    target.rbLog = Utils.findRequiredViewAsType(source, R.id.rb_log, "field 'rbLog'", RadioButton.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'click'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call stop at the check above.
    this.target = null;

    target.mTvDate = null;
    target.tvName = null;
    target.tvClear = null;
    target.vp = null;
    target.radioGroup = null;
    target.rbPath = null;
    target.rbLog = null;
    target.rbShop = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer point back to it.
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f0907ef.setOnClickListener(null);
    view7f0907ef = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
