/*
 * Butter Knife view binding for LoginActivity. The constructor looks up each required view in the
 * source view and assigns it to the activity's fields, throwing if a view is missing or of the
 * wrong type. It also attaches debouncing click listeners that forward to onViewClicked or
 * click(). Each clickable view is kept in a field so unbind() can remove its listener later.
 * unbind() clears the activity fields and these view fields, and a second call throws
 * IllegalStateException.
 */
package com.bradelor.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then marks the binding as already cleared.
   */
  public LoginActivity target;

  public View view7f0909d2;

  public View view7f090089;

  public View view7f0907bb;

  public View view7f09073c;

  public View view7f0902cf;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'etUserMobile'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // btn_login is both a field and a click source, so it is found once as a View and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090089 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; onViewClicked adds
    // its own ClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", CheckBox.class);
    target.cbIp = Utils.findRequiredViewAsType(source, R.id.cb_ip, "field 'cbIp'", CheckBox.class);
    // tv_version has no field on the activity, only a click binding to click().
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'click'");
    view7f0909d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangji, "method 'onViewClicked'");
    view7f0907bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f09073c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee, "method 'onViewClicked'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserMobile = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvYinsi = null;
    target.cbIp = null;

    // Removing each listener stops these views from calling back into the activity after
    // unbinding.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0909d2.setOnClickListener(null);
    view7f0909d2 = null;
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f09073c.setOnClickListener(null);
    view7f09073c = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
