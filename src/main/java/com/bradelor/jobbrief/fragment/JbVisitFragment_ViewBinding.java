/*
 * Connects JbVisitFragment's view fields to the views in its layout and wires the detail button's
 * click to onViewClicked. The constructor looks up each id in source and assigns the result to the
 * target field. unbind reverses this by nulling every field and detaching the click listener, and
 * it may run only once per binding.
 */
package com.bradelor.jobbrief.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JbVisitFragment_ViewBinding implements Unbinder {
  public JbVisitFragment target;

  /**
   * Keeps the detail button view so unbind can remove its click listener after the target fields
   * are cleared.
   */
  public View view2131296963;

  public JbVisitFragment_ViewBinding(final JbVisitFragment target, View source) {
    this.target = target;

    View view;
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    // The required lookups throw if an id is missing from the layout, so a layout without these
    // views fails when it is bound.
    view = Utils.findRequiredView(source, R.id.iv_detail_btn, "field 'ivDetailBtn' and method 'onViewClicked'");
    target.ivDetailBtn = Utils.castView(view, R.id.iv_detail_btn, "field 'ivDetailBtn'", ImageView.class);
    view2131296963 = view;
    // The debouncing listener drops repeated taps in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // List order follows the id order, which is the index order the fragment relies on (title1 is
    // index 0).
    target.tvTextTitleList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_text_title1, "field 'tvTextTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text_title2, "field 'tvTextTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text_title3, "field 'tvTextTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text_title4, "field 'tvTextTitleList'", TextView.class));
    target.tvTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvTextList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvTextList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvTextList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvTextList'", TextView.class));
  }

  @Override
  public void unbind() {
    JbVisitFragment target = this.target;
    // A second call throws, because the first call cleared target.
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

    // Detaching the listener stops a later click from calling onViewClicked on a fragment whose
    // views are now null.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
