/*
 * Connects AreaSetDialog to its layout: the constructor fills the six view fields and sends clicks
 * on the cancel and save buttons to onViewClicked. It keeps those two views in fields so that
 * unbind can later remove their listeners and null everything it set. AreaSetDialog.onDestroyView
 * calls unbind through mBind once and then drops that reference.
 */
package com.bradelor.setting.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AreaSetDialog_ViewBinding implements Unbinder {
  public AreaSetDialog target;

  public View view7f090668;

  public View view7f0908d3;

  @UiThread
  public AreaSetDialog_ViewBinding(AreaSetDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_line is stored as a plain View, so no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0908d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSetDialog target = this.target;
    // Throws on a second call; AreaSetDialog avoids one by nulling mBind after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSearch = null;
    target.rcvData = null;
    target.tvCancel = null;
    target.viewLine = null;
    target.tvSave = null;

    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f0908d3.setOnClickListener(null);
    view7f0908d3 = null;
  }
}
