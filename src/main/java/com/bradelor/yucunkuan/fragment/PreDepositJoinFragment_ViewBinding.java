/*
 * Binds the fragment's three annotated views from the source view and routes debounced clicks on
 * the button to onViewClicked. unbind nulls those fields and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositJoinFragment_ViewBinding implements Unbinder {
  public PreDepositJoinFragment target;

  public View mBtnClickView;

  public PreDepositJoinFragment_ViewBinding(final PreDepositJoinFragment target, View source) {
    this.target = target;

    View view;
    target.mRView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    mBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
  }

  @Override
  public void unbind() {
    PreDepositJoinFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRView = null;
    target.mBtn = null;
    target.btnView = null;

    mBtnClickView.setOnClickListener(null);
    mBtnClickView = null;
  }
}
