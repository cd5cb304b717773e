/*
 * Wires AdWebActivity's views and click handlers to a layout, as ButterKnife binding code. The
 * constructor looks up the WebView and progress bar into the activity's fields. It also attaches
 * debouncing click listeners that forward toolbar_right to clickShare and toolbar_left to
 * clickBack. unbind reverses all of this and throws IllegalStateException when the target is
 * already cleared.
 */
package com.bradelor.flash;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AdWebActivity_ViewBinding implements Unbinder {
  public AdWebActivity target;

  public View view7f0905c4;

  public View view7f0905c2;

  public AdWebActivity_ViewBinding(final AdWebActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, with the quoted description
    // naming the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'clickShare'");
    // The clicked view is kept only so that unbind can detach its listener later.
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'clickBack'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPb = null;

    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
