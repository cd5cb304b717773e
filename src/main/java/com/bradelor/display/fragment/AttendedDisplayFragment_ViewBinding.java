package com.bradelor.display.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AttendedDisplayFragment_ViewBinding implements Unbinder {
  private AttendedDisplayFragment target;

  @UiThread
  public AttendedDisplayFragment_ViewBinding(AttendedDisplayFragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendedDisplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.mRView = null;
  }
}
