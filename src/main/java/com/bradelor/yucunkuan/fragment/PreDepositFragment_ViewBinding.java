/*
 * Binds the list fragment's refresh layout, client-name text, recycler, add button and button
 * container into its fields. Clicks on m_btn go through a debouncing listener to the fragment's
 * onClick, which receives the clicked view so that its id check passes. unbind clears every field
 * and detaches the listener, and a second unbind throws because target is already null.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositFragment_ViewBinding implements Unbinder {
  public PreDepositFragment target;

  /**
   * Holds the add button so that unbind can remove its click listener after the fields are
   * cleared.
   */
  public View view7f090075;

  public PreDepositFragment_ViewBinding(final PreDepositFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.m_rView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onClick'");
    // The same view is stored both as the typed mBtn field and as the click source.
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
  }

  @Override
  public void unbind() {
    PreDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mTvClientName = null;
    target.mRView = null;
    target.mBtn = null;
    target.btnView = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
