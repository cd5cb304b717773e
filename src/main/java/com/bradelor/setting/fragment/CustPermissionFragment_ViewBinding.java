/*
 * Binds CustPermissionFragment's views by id and routes clicks on the save button and the three
 * header icons to its onClick. The constructor looks up each required view, casts it to the
 * field's type and keeps the four clickable views. unbind later removes those views' listeners and
 * clears every field, and it may run only once.
 */
package com.bradelor.setting.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CustPermissionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public CustPermissionFragment target;

  /**
   * The four view fields hold the clickable views so that unbind can remove their listeners.
   */
  public View view2131296373;

  public View view2131296945;

  public View view2131296949;

  public View view2131296951;

  public CustPermissionFragment_ViewBinding(final CustPermissionFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when source lacks the id, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296373 = view;
    // Each DebouncingOnClickListener forwards to target.onClick, which switches on the view id, so
    // all four views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_area, "field 'ivCheckArea' and method 'onClick'");
    target.ivCheckArea = Utils.castView(view, R.id.iv_check_area, "field 'ivCheckArea'", ImageView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists and checkboxes get no click binding here. The fragment sets their adapters and
    // listeners itself in initListener.
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_channel, "field 'ivCheckChannel' and method 'onClick'");
    target.ivCheckChannel = Utils.castView(view, R.id.iv_check_channel, "field 'ivCheckChannel'", ImageView.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvChannel = Utils.findRequiredViewAsType(source, R.id.rcv_channel, "field 'rcvChannel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_level, "field 'ivCheckLevel' and method 'onClick'");
    target.ivCheckLevel = Utils.castView(view, R.id.iv_check_level, "field 'ivCheckLevel'", ImageView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.cbAllNo = Utils.findRequiredViewAsType(source, R.id.cb_all_no, "field 'cbAllNo'", CheckBox.class);
    target.rcvLevel = Utils.findRequiredViewAsType(source, R.id.rcv_level, "field 'rcvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustPermissionFragment target = this.target;
    // Reading target into a local before clearing the field lets the rest of unbind still reach
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.ivCheckArea = null;
    target.rcvArea = null;
    target.ivCheckChannel = null;
    target.rcvChannel = null;
    target.ivCheckLevel = null;
    target.cbAll = null;
    target.cbAllNo = null;
    target.rcvLevel = null;

    // Removing each listener drops its reference to the fragment before the view field is cleared.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
