package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the name field, the two status buttons and the parent-brand list. The back, save and
 * status buttons call target.click.
 */
public class BrandDetailActivity_ViewBinding implements Unbinder {
  public BrandDetailActivity target;

  public View[] clickViews;

  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRView'", RecyclerView.class);
    clickViews = new View[]{Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'"),
        Utils.findRequiredView(source, R.id.btn_save, "method 'click'"), target.mBtnLeft, target.mBtnRight};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mEtName = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mRView = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
