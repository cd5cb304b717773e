/*
 * Binds the activity's list and map fields and three toolbar click handlers from a root view, and
 * undoes this in unbind. Each click passes through DebouncingOnClickListener to onViewClicked. The
 * three view fields keep the clicked views so that unbind can detach their listeners. unbind can
 * run once; a second call throws.
 */
package com.bradelor.visitroute.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradelor.R;

public class VisitRouteDetailActivity_ViewBinding implements Unbinder {
  public VisitRouteDetailActivity target;

  public View view2131297730;

  public View view2131297732;

  public View view2131297734;

  public VisitRouteDetailActivity_ViewBinding(final VisitRouteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.rcvLineInfo = Utils.findRequiredViewAsType(source, R.id.rcv_line_info, "field 'rcvLineInfo'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // All three toolbar views send their clicks to the same onViewClicked method, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "method 'onViewClicked'");
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VisitRouteDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the list and map views.
    target.rcvLineInfo = null;
    target.mapView = null;

    // Detaching each listener drops the click path back to the target.
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
  }
}
