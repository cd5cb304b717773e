/*
 * ButterKnife binder for PreDepositAddFragment. The constructor finds the gift list and the submit
 * button, and routes button taps through a debouncing listener into click, which posts the form
 * event. unbind nulls both fields and detaches the listener.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositAddFragment_ViewBinding implements Unbinder {
  public PreDepositAddFragment target;

  /**
   * Keeps the button itself, so unbind can remove its listener after the mBtn field is cleared.
   */
  public View view7f090075;

  public PreDepositAddFragment_ViewBinding(final PreDepositAddFragment target, View source) {
    this.target = target;

    View view;
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'click'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    view7f090075 = view;
    // Repeat taps are filtered, so a quick double tap posts the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreDepositAddFragment target = this.target;
    // The target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
    target.mBtn = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
