/*
 * Connects the fragment to its layout. The constructor looks up each required view in the source
 * hierarchy, casts it and stores it on the fragment's fields. For clickable views it also attaches
 * a debouncing listener that sends every click to the fragment's single onViewClicked method.
 * Those clickable views are also kept in this object's own fields so that unbind can later detach
 * their listeners. unbind reverses the constructor once: it clears the fragment fields and the
 * listeners, and it refuses any further call.
 */
package com.bradelor.completethedelivery.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class HasBeenAllocatedFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public HasBeenAllocatedFragment target;

  /**
   * Each *View field keeps the exact View that got a listener, apart from the fragment's field, so
   * unbind can still reach it after the fragment fields are nulled.
   */
  public View tvPersonView;

  public View tvAdrssView;

  public View tvSearchView;

  public View ivSort3View;

  public View tvSortNameView;

  public View tvSortView;

  public View btnApplyView;

  /**
   * iv_scan and ll_sort1 get a click handler but no field on the fragment, so only these holders
   * reference them.
   */
  public View onClickView1;

  public View onClickView2;

  /**
   * Every lookup is required: if an id is missing from source, the bind stops with an error that
   * carries the quoted description, so layout ids and these calls must change together.
   */
  public HasBeenAllocatedFragment_ViewBinding(final HasBeenAllocatedFragment target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each lookup, so it is saved in a holder field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    // All click handlers forward the clicked view to target.onViewClicked, so the fragment must
    // tell them apart by id. The debouncing base drops repeat clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adrss, "field 'tvAdrss' and method 'onViewClicked'");
    target.tvAdrss = Utils.castView(view, R.id.tv_adrss, "field 'tvAdrss'", TextView.class);
    tvAdrssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitleName, ivSort1 and ivSort2 are only stored and get no listener, so they have no holder
    // field and unbind only nulls them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort_1, "field 'ivSort1'", ImageView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort_2, "field 'ivSort2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sort_3, "field 'ivSort3' and method 'onViewClicked'");
    target.ivSort3 = Utils.castView(view, R.id.iv_sort_3, "field 'ivSort3'", ImageView.class);
    ivSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_name, "field 'tvSortName' and method 'onViewClicked'");
    target.tvSortName = Utils.castView(view, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    tvSortNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom is kept as a plain View, so no cast or type check is applied to it.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field cbChoose is looked up by the id cb_chose; the two are spelled differently, so
    // renaming either one needs the other checked.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_chose, "field 'cbChoose'", CheckBox.class);
    // Only a listener is attached here, with no cast, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    onClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    onClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target first makes a second call throw instead
    // of touching holders that are already null.
    HasBeenAllocatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on; after this the fragment must not read them.
    target.tvPerson = null;
    target.tvAdrss = null;
    target.tvSearch = null;
    target.tvTitleName = null;
    target.ivSort1 = null;
    target.ivSort2 = null;
    target.ivSort3 = null;
    target.tvSortName = null;
    target.tvSort = null;
    target.btnApply = null;
    target.bottom = null;
    target.srlContent = null;
    target.recyclerView = null;
    target.cbChoose = null;

    // Listeners are removed because each one captures target; leaving them would keep the fragment
    // reachable from the views.
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvAdrssView.setOnClickListener(null);
    tvAdrssView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSort3View.setOnClickListener(null);
    ivSort3View = null;
    tvSortNameView.setOnClickListener(null);
    tvSortNameView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    onClickView1.setOnClickListener(null);
    onClickView1 = null;
    onClickView2.setOnClickListener(null);
    onClickView2 = null;
  }
}
