/*
 * Connects GoodsOtherFragment's fifteen view fields to their layout IDs in the given root and
 * routes taps on iv_add to onViewClicked; unbind reverses both. Every lookup is required, so the
 * root must hold each listed ID.
 */
package com.bradelor.goods.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.CustomListView;

public class GoodsOtherFragment_ViewBinding implements Unbinder {
  public GoodsOtherFragment target;

  /**
   * Keeps the iv_add view so that unbind can remove its click listener after the field references
   * are cleared.
   */
  public View view7f090608;

  public GoodsOtherFragment_ViewBinding(final GoodsOtherFragment target, View source) {
    this.target = target;

    View view;
    target.etSmlLong = Utils.findRequiredViewAsType(source, R.id.et_sml_long, "field 'etSmlLong'", EditText.class);
    target.etSmlWidth = Utils.findRequiredViewAsType(source, R.id.et_sml_width, "field 'etSmlWidth'", EditText.class);
    target.etSmlHeight = Utils.findRequiredViewAsType(source, R.id.et_sml_height, "field 'etSmlHeight'", EditText.class);
    target.etSndLong = Utils.findRequiredViewAsType(source, R.id.et_snd_long, "field 'etSndLong'", EditText.class);
    target.etSndWidth = Utils.findRequiredViewAsType(source, R.id.et_snd_width, "field 'etSndWidth'", EditText.class);
    target.etSndHeight = Utils.findRequiredViewAsType(source, R.id.et_snd_height, "field 'etSndHeight'", EditText.class);
    target.etFristLong = Utils.findRequiredViewAsType(source, R.id.et_frist_long, "field 'etFristLong'", EditText.class);
    target.etFristWidth = Utils.findRequiredViewAsType(source, R.id.et_frist_width, "field 'etFristWidth'", EditText.class);
    target.etFristHeight = Utils.findRequiredViewAsType(source, R.id.et_frist_height, "field 'etFristHeight'", EditText.class);
    target.etSmlWeight = Utils.findRequiredViewAsType(source, R.id.et_sml_weight, "field 'etSmlWeight'", EditText.class);
    target.etSndWeight = Utils.findRequiredViewAsType(source, R.id.et_snd_weight, "field 'etSndWeight'", EditText.class);
    target.etFristWeight = Utils.findRequiredViewAsType(source, R.id.et_frist_weight, "field 'etFristWeight'", EditText.class);
    target.rcvProductAddress = Utils.findRequiredViewAsType(source, R.id.rcv_productAddress, "field 'rcvProductAddress'", CustomListView.class);
    target.etProductAddress = Utils.findRequiredViewAsType(source, R.id.et_productAddress, "field 'etProductAddress'", EditText.class);
    // splitLine is bound as a plain View, so no type check is made on it.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f090608 = view;
    // The debouncing listener ignores taps that arrive before the main thread has handled the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter captured by this listener, so the click still
        // reaches the fragment even after this.target is cleared, until the listener is removed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOtherFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmlLong = null;
    target.etSmlWidth = null;
    target.etSmlHeight = null;
    target.etSndLong = null;
    target.etSndWidth = null;
    target.etSndHeight = null;
    target.etFristLong = null;
    target.etFristWidth = null;
    target.etFristHeight = null;
    target.etSmlWeight = null;
    target.etSndWeight = null;
    target.etFristWeight = null;
    target.rcvProductAddress = null;
    target.etProductAddress = null;
    target.splitLine = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
  }
}
