/*
 * Butter Knife binding for CLimitClassFragment. It looks up the recycler view, the button and its
 * container, assigns them to the fragment, and sends debounced button clicks to onViewClicked.
 * unbind clears the fields and the listener.
 */
package com.bradelor.setting.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CLimitClassFragment_ViewBinding implements Unbinder {
  public CLimitClassFragment target;

  /**
   * Holds the button so that unbind can remove its click listener after the fragment field is
   * nulled.
   */
  public View view7f090075;

  public CLimitClassFragment_ViewBinding(final CLimitClassFragment target, View source) {
    this.target = target;

    View view;
    // Lookup throws if the layout lacks the id; the message string names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
  }

  @Override
  public void unbind() {
    CLimitClassFragment target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn = null;
    target.btnView = null;

    // Removing the listener prevents clicks after unbind from reaching the detached fragment.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
