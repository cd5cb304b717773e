/*
 * Connects JbReceiveFragment's annotated fields to views under the given root and sends taps on
 * the detail arrow to onViewClicked. The constructor looks up each view by id and type and builds
 * the two four-item lists in id order. It also keeps the arrow view so its listener can be removed
 * later. unbind clears the fragment reference, each bound field and that listener, and may run
 * only once.
 */
package com.bradelor.jobbrief.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JbReceiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public JbReceiveFragment target;

  /**
   * Kept so unbind can detach the arrow's listener after the fragment's field is nulled.
   */
  public View view2131296963;

  @UiThread
  public JbReceiveFragment_ViewBinding(final JbReceiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type, so the layout must hold every id listed.
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    view = Utils.findRequiredView(source, R.id.iv_detail_btn, "field 'ivDetailBtn' and method 'onViewClicked'");
    target.ivDetailBtn = Utils.castView(view, R.id.iv_detail_btn, "field 'ivDetailBtn'", ImageView.class);
    view2131296963 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap toggles the header
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Order follows the ids, which initData relies on when it hides indices 2 and 3.
    target.tvTextTitleList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_text_title1, "field 'tvTextTitleList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_title2, "field 'tvTextTitleList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_title3, "field 'tvTextTitleList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_title4, "field 'tvTextTitleList'", TextView.class));
    target.tvTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tvTextList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    JbReceiveFragment target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepart = null;
    target.tvStaff = null;
    target.tvTime = null;
    target.rlHead = null;
    target.ivDetailBtn = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvTextTitleList = null;
    target.tvTextList = null;

    // Detaching the listener drops the view's hold, through the anonymous listener, on the
    // fragment.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
