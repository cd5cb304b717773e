package com.bradelor.setting.area;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the fragment's area list.
 */
public class AreaStopFragment_ViewBinding implements Unbinder {
  public AreaStopFragment target;

  public AreaStopFragment_ViewBinding(AreaStopFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaStopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
