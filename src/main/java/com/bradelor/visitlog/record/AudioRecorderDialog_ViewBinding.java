/*
 * Fills AudioRecorderDialog's three ImageView fields from the given view by id, and each view must
 * exist with the ImageView type. unbind() nulls those fields and the target; a second call throws
 * IllegalStateException, which is why the dialog drops its Unbinder after using it.
 */
package com.bradelor.visitlog.record;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AudioRecorderDialog_ViewBinding implements Unbinder {
  public AudioRecorderDialog target;

  @UiThread
  public AudioRecorderDialog_ViewBinding(AudioRecorderDialog target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mIvSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'mIvSubmit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecorderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mIvCancel = null;
    target.mIvSubmit = null;
  }
}
