/*
 * Binds SignAskActivity's views by id and routes its clicks. The constructor looks up each
 * required view and stores it in the activity's public field. The two date fields, the submit
 * button and the back icon send their clicks to click() through a debouncing listener. unbind
 * nulls every field and listener it set, and calling it twice throws.
 */
package com.bradelor.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SignAskActivity_ViewBinding implements Unbinder {
  public SignAskActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  public View mTvSelBeginView;
  public View mTvSelEndView;
  public View mBtnView;
  public View backView;

  public SignAskActivity_ViewBinding(final SignAskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_sel_begin, "field 'mTvSelBegin' and method 'click'");
    target.mTvSelBegin = Utils.castView(view, R.id.tv_sel_begin, "field 'mTvSelBegin'", TextView.class);
    mTvSelBeginView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_end, "field 'mTvSelEnd' and method 'click'");
    target.mTvSelEnd = Utils.castView(view, R.id.tv_sel_end, "field 'mTvSelEnd'", TextView.class);
    mTvSelEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'mEtExplain'", EditText.class);
    target.tvLogTitle = Utils.findRequiredViewAsType(source, R.id.tv_log_title, "field 'tvLogTitle'", TextView.class);
    // The divider is bound as a plain View, since only its visibility is changed.
    target.logView = Utils.findRequiredView(source, R.id.line, "field 'logView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back icon gets a listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignAskActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelBegin = null;
    target.mTvSelEnd = null;
    target.mTvSum = null;
    target.mEtExplain = null;
    target.tvLogTitle = null;
    target.logView = null;
    target.recyclerView = null;
    target.mBtn = null;

    // Removing the listeners stops the views from calling back into the released activity.
    mTvSelBeginView.setOnClickListener(null);
    mTvSelBeginView = null;
    mTvSelEndView.setOnClickListener(null);
    mTvSelEndView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
