/*
 * Connects GoodsImageFragment's fields to the views of its layout with Butter Knife and forwards
 * clicks. The constructor looks up each required view and casts it into the matching target field.
 * For the nine clickable views it also attaches a debouncing listener that calls
 * target.onViewClicked. unbind later clears those fields and removes the listeners.
 */
package com.bradelor.goods.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Keeps each clicked view in its own field so that unbind can remove its listener after the
 * fragment's fields are nulled.
 */
public class GoodsImageFragment_ViewBinding implements Unbinder {
  public GoodsImageFragment target;

  public View ivImage1ClickView;

  public View ivImage2ClickView;

  public View ivImage3ClickView;

  public View ivCheck1ClickView;

  public View tvCheck1ClickView;

  public View ivCheck2ClickView;

  public View tvCheck2ClickView;

  public View ivCheck3ClickView;

  public View tvCheck3ClickView;

  /**
   * Each lookup throws if no view with that id exists or the view has the wrong type. The
   * description string names the field and method for that error message.
   */
  public GoodsImageFragment_ViewBinding(final GoodsImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1ClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on an image opens the
    // photo dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    ivImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    ivImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check1, "field 'ivCheck1' and method 'onViewClicked'");
    target.ivCheck1 = Utils.castView(view, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    ivCheck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check1, "field 'tvCheck1' and method 'onViewClicked'");
    target.tvCheck1 = Utils.castView(view, R.id.tv_check1, "field 'tvCheck1'", TextView.class);
    tvCheck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check2, "field 'ivCheck2' and method 'onViewClicked'");
    target.ivCheck2 = Utils.castView(view, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    ivCheck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check2, "field 'tvCheck2' and method 'onViewClicked'");
    target.tvCheck2 = Utils.castView(view, R.id.tv_check2, "field 'tvCheck2'", TextView.class);
    tvCheck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check3, "field 'ivCheck3' and method 'onViewClicked'");
    target.ivCheck3 = Utils.castView(view, R.id.iv_check3, "field 'ivCheck3'", ImageView.class);
    ivCheck3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check3, "field 'tvCheck3' and method 'onViewClicked'");
    target.tvCheck3 = Utils.castView(view, R.id.tv_check3, "field 'tvCheck3'", TextView.class);
    tvCheck3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description box has no click handler, so no view is kept for it here.
    target.etGoodsDesc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'etGoodsDesc'", EditText.class);
  }

  /**
   * A second call throws, because target is already null after the first.
   */
  @Override
  public void unbind() {
    GoodsImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after unbinding.
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivCheck1 = null;
    target.tvCheck1 = null;
    target.ivCheck2 = null;
    target.tvCheck2 = null;
    target.ivCheck3 = null;
    target.tvCheck3 = null;
    target.etGoodsDesc = null;

    // Listeners are removed through the kept views, because the target fields were already nulled
    // above.
    ivImage1ClickView.setOnClickListener(null);
    ivImage1ClickView = null;
    ivImage2ClickView.setOnClickListener(null);
    ivImage2ClickView = null;
    ivImage3ClickView.setOnClickListener(null);
    ivImage3ClickView = null;
    ivCheck1ClickView.setOnClickListener(null);
    ivCheck1ClickView = null;
    tvCheck1ClickView.setOnClickListener(null);
    tvCheck1ClickView = null;
    ivCheck2ClickView.setOnClickListener(null);
    ivCheck2ClickView = null;
    tvCheck2ClickView.setOnClickListener(null);
    tvCheck2ClickView = null;
    ivCheck3ClickView.setOnClickListener(null);
    ivCheck3ClickView = null;
    tvCheck3ClickView.setOnClickListener(null);
    tvCheck3ClickView = null;
  }
}
