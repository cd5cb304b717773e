/*
 * Connects DepartEditActivity's annotated fields and its click method to the views of the inflated
 * layout. The constructor looks up each view by id, casts it, stores it on the activity and gives
 * the clickable views a listener that forwards to click. unbind reverses this and may run only
 * once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DepartEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private DepartEditActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including views that
   * have no field on the activity.
   */
  private View mSelDepartView;

  private View mSelAreaView;

  private View mSelStaffView;

  private View mLeftBtnView;

  private View mRightBtnView;

  private View mSaveNextView;

  private View mBackView;

  private View mSaveView;

  /**
   * Each lookup is required: ButterKnife's Utils throws if the id is missing from source or the
   * view has the wrong type. The description string is only used in that error message.
   */
  public DepartEditActivity_ViewBinding(final DepartEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    // The view is fetched once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.mTvSelDepart, "field 'mTvSelDepart' and method 'click'");
    target.mTvSelDepart = Utils.castView(view, R.id.mTvSelDepart, "field 'mTvSelDepart'", TextView.class);
    mSelDepartView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap cannot open two dialogs or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSelArea, "field 'mTvSelArea' and method 'click'");
    target.mTvSelArea = Utils.castView(view, R.id.mTvSelArea, "field 'mTvSelArea'", TextView.class);
    mSelAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSelStaff, "field 'mTvSelStaff' and method 'click'");
    target.mTvSelStaff = Utils.castView(view, R.id.mTvSelStaff, "field 'mTvSelStaff'", TextView.class);
    mSelStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views bound as plain View need no cast.
    target.mRemarkView = Utils.findRequiredView(source, R.id.mRemarkView, "field 'mRemarkView'");
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.mEtRemark, "field 'mEtRemark'", EditText.class);
    target.mStateView = Utils.findRequiredView(source, R.id.mStateView, "field 'mStateView'");
    view = Utils.findRequiredView(source, R.id.mLeftBtn, "field 'mLeftBtn' and method 'click'");
    target.mLeftBtn = Utils.castView(view, R.id.mLeftBtn, "field 'mLeftBtn'", Button.class);
    mLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightBtn, "field 'mRightBtn' and method 'click'");
    target.mRightBtn = Utils.castView(view, R.id.mRightBtn, "field 'mRightBtn'", Button.class);
    mRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mStateLine = Utils.findRequiredView(source, R.id.mStateLine, "field 'mStateLine'");
    target.mRemarkLine = Utils.findRequiredView(source, R.id.mRemarkLine, "field 'mRemarkLine'");
    view = Utils.findRequiredView(source, R.id.btnSaveNext, "field 'btnSaveNext' and method 'click'");
    target.btnSaveNext = Utils.castView(view, R.id.btnSaveNext, "field 'btnSaveNext'", Button.class);
    mSaveNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // toolbar_left is only given a listener here; the activity already has that view from its base
    // class.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // mSaveView is only clickable and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.mSaveView, "method 'click'");
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields and removes every listener, so the views no longer reach back into
   * the activity.
   */
  @Override
  public void unbind() {
    DepartEditActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mEtName = null;
    target.mTvSelDepart = null;
    target.mTvSelArea = null;
    target.mTvSelStaff = null;
    target.mRemarkView = null;
    target.mEtRemark = null;
    target.mStateView = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mStateLine = null;
    target.mRemarkLine = null;
    target.btnSaveNext = null;

    mSelDepartView.setOnClickListener(null);
    mSelDepartView = null;
    mSelAreaView.setOnClickListener(null);
    mSelAreaView = null;
    mSelStaffView.setOnClickListener(null);
    mSelStaffView = null;
    mLeftBtnView.setOnClickListener(null);
    mLeftBtnView = null;
    mRightBtnView.setOnClickListener(null);
    mRightBtnView = null;
    mSaveNextView.setOnClickListener(null);
    mSaveNextView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
