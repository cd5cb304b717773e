/*
 * Connects DisplayTakePhotoActivity to its inflated layout. The constructor looks up the title,
 * grid and remark views by id, stores them in the activity, and attaches click listeners on
 * iv_finish and tv_take_photo_list that forward to onViewClicked. unbind clears those fields,
 * detaches both listeners and drops its references.
 */
package com.bradelor.display.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DisplayTakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which sets it to null to mark the bindings cleared.
   */
  public DisplayTakePhotoActivity target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  public View viewFinish;

  public View viewPhoto;

  public DisplayTakePhotoActivity_ViewBinding(final DisplayTakePhotoActivity target,
      View source) {
    this.target = target;

    // Fails at once if a required id is absent or has another view type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.visitPhotoGridview = Utils.findRequiredViewAsType(source, R.id.visit_photo_gridview, "field 'visitPhotoGridview'", GridView.class);
    target.visitPhotoRemark = Utils.findRequiredViewAsType(source, R.id.visit_photo_remark, "field 'visitPhotoRemark'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewFinish = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo_list, "method 'onViewClicked'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisplayTakePhotoActivity target = this.target;
    // Calling unbind twice fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.visitPhotoGridview = null;
    target.visitPhotoRemark = null;

    // Detaching the listeners drops the views' hold on the activity through the anonymous classes.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
