/*
 * Connects PersonnelAuthorityActivity to its layout: the constructor finds both RecyclerViews and
 * the button in source, stores them in the target's fields, and routes clicks on the button and on
 * toolbar_left to target.onClick through debouncing listeners. unbind clears those fields and both
 * listeners, and works only once.
 */
package com.bradelor.cangku.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PersonnelAuthorityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  public PersonnelAuthorityActivity target;

  /**
   * Holds the btn view so unbind can remove its click listener.
   */
  public View view7f090075;

  /**
   * Holds the toolbar_left view for the same reason.
   */
  public View view7f0905c2;

  public PersonnelAuthorityActivity_ViewBinding(final PersonnelAuthorityActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
    // The same view object is stored in the target's btn field and in view7f090075.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_left is not written to any field of the target; only its click is wired.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelAuthorityActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLeft = null;
    target.rcvRight = null;
    target.btn = null;

    // Listeners are removed so the views no longer call back into the activity.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
