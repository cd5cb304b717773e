/*
 * Wires BrandSetQuickActivity to its layout. The constructor looks up the search box, the two
 * lists and the button by id and stores them in the activity's fields. It then sends clicks from
 * the button, the toolbar back view and the extra view to the activity's single click(View)
 * method. The three clicked views are kept here so unbind() can detach their listeners, and
 * unbind() may run only once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BrandSetQuickActivity_ViewBinding implements Unbinder {
  public BrandSetQuickActivity target;

  public View btnView;

  public View backView;

  public View extraView;

  public BrandSetQuickActivity_ViewBinding(final BrandSetQuickActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'etSearch'",
        EditText.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'",
            RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing from the inflated view, so every id used here
    // must exist in the layout; the quoted text only names the member in that error.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn=  Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra, "method 'click'");
    extraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandSetQuickActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerLeft = null;
    target.recyclerView = null;
    target.btn=null;

    btnView.setOnClickListener(null);
    btnView = null;
    backView.setOnClickListener(null);
    backView = null;
    extraView.setOnClickListener(null);
    extraView = null;
  }
}
