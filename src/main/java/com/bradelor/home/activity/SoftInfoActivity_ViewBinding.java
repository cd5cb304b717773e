package com.bradelor.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the info rows of SoftInfoActivity and sends the clicks on finish, tv_version_code,
 * tv_share, tv_phone, tv_set, ll_company, tv_service and tv_yszc to onClick.
 */
public class SoftInfoActivity_ViewBinding implements Unbinder {
  public SoftInfoActivity target;

  public View[] clicked;

  public SoftInfoActivity_ViewBinding(final SoftInfoActivity target, View source) {
    this.target = target;

    target.tvVersonCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersonCode'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llTip = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llShare = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    int[] ids = {R.id.finish, R.id.tv_version_code, R.id.tv_share, R.id.tv_phone, R.id.tv_set, R.id.ll_company,
        R.id.tv_service, R.id.tv_yszc};
    clicked = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SoftInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersonCode = null;
    target.tvBuild = null;
    target.tvCompany = null;
    target.tvPhone = null;
    target.llTip = null;
    target.llShare = null;
    target.line = null;
    target.linePhone = null;
    target.llPhone = null;

    for (View view : clicked) view.setOnClickListener(null);
    clicked = null;
  }
}
