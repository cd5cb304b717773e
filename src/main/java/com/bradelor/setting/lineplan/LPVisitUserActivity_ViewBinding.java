/*
 * Connects LPVisitUserActivity to its inflated layout. Each required view is looked up by id and
 * assigned to the activity's fields, and five clickable views are wired to onViewClicked through
 * debouncing listeners. The constructor must run after the layout exists, since a missing id
 * throws. unbind reverses all of this and may be called only once, because the target field
 * doubles as the "still bound" flag.
 */
package com.bradelor.setting.lineplan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Keeps the five clicked views so unbind can remove their listeners. Only tv_t_right is also
 * stored on the activity.
 */
public class LPVisitUserActivity_ViewBinding implements Unbinder {
  public LPVisitUserActivity target;

  public View tvTRightView;

  public View backView;

  public View lineSelView;

  public View saveView;

  public View promptView;

  public LPVisitUserActivity_ViewBinding(final LPVisitUserActivity target, View source) {
    this.target = target;

    View view;
    // tv_t_right is both bound to the tvTRight field and wired for clicks. The description string
    // names both, so a missing view fails with a message that points at each use.
    view = Utils.findRequiredView(source, R.id.tv_t_right, "field 'tvTRight' and method 'onViewClicked'");
    target.tvTRight = Utils.castView(view, R.id.tv_t_right, "field 'tvTRight'", TextView.class);
    tvTRightView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a double tap cannot launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; their clicks are not routed here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tvAttend'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The back icon, add-line, save and generate views have no activity field. They are kept here
    // only so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_line, "method 'onViewClicked'");
    lineSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_line, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    promptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LPVisitUserActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the destroyed layout.
    target.tvTRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvRest = null;
    target.tvAttend = null;
    target.lineView = null;
    target.bottomView = null;

    // Removes each listener, because every listener captures the activity, and then drops the view
    // reference.
    tvTRightView.setOnClickListener(null);
    tvTRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    lineSelView.setOnClickListener(null);
    lineSelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    promptView.setOnClickListener(null);
    promptView = null;
  }
}
