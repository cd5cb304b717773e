/*
 * Binds FlashActivity's views and click handlers to a layout, as ButterKnife binding code. The
 * constructor fills ivFlash, sweepButton and viewAd. It attaches debouncing listeners that forward
 * sweep_button clicks to clickNext and view_ad clicks to clickAD. unbind nulls those fields and
 * listeners, after which the activity's null checks on sweepButton and ivFlash skip their work. A
 * second unbind call throws IllegalStateException.
 */
package com.bradelor.flash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity target;

  public View view7f090a60;

  public View view7f090763;

  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    this.target = target;

    View view;
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sweep_button, "field 'sweepButton' and method 'clickNext'");
    // A single lookup of sweep_button serves both as the sweepButton field, cast to Button, and as
    // the view that triggers clickNext.
    target.sweepButton = Utils.castView(view, R.id.sweep_button, "field 'sweepButton'", Button.class);
    view7f090a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ad, "field 'viewAd' and method 'clickAD'");
    // viewAd is stored as a plain View, so no cast is needed.
    target.viewAd = view;
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAD(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlash = null;
    target.sweepButton = null;
    target.viewAd = null;

    view7f090a60.setOnClickListener(null);
    view7f090a60 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
  }
}
