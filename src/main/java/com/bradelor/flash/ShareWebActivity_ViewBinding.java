/*
 * Wires ShareWebActivity's fields and click handlers to views found in the inflated layout, and
 * clears them again on unbind. The constructor looks up each required view, stores it on the
 * target and attaches debouncing click listeners that call clickShare and clickBack. unbind may
 * run only once and releases every view reference and listener.
 */
package com.bradelor.flash;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShareWebActivity_ViewBinding implements Unbinder {
  public ShareWebActivity target;

  /**
   * Keeps the button view so unbind can detach its click listener.
   */
  public View view7f090075;

  /**
   * Keeps the toolbar back view so unbind can detach its click listener.
   */
  public View view7f0905c2;

  public ShareWebActivity_ViewBinding(final ShareWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.mPb, "field 'mPb'", ProgressBar.class);
    target.view = Utils.findRequiredView(source, R.id.bottom, "field 'view'");
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickShare'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps triggers a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShare(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_back, "method 'clickBack'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWebActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPb = null;
    target.view = null;
    target.btn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
