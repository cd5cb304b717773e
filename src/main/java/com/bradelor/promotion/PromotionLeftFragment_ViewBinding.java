/*
 * Wires PromotionLeftFragment's fields to views found in the root view passed to the constructor.
 * Clicks on six of those views go to the fragment's click(View) method: the two check boxes, the
 * depot and driver labels, the button and the add-gift label. The constructor runs once against an
 * inflated layout, and unbind reverses it by nulling the fragment's view fields, detaching the six
 * listeners and dropping the kept references. The clicked view is passed through unchanged, so
 * click has to tell the six sources apart itself, for example by id.
 */
package com.bradelor.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PromotionLeftFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public PromotionLeftFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's typed fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  public View checkCarView;

  public View checkVisitView;

  public View tvDepotView;

  public View tvDriverView;

  public View btnView;

  public View tvAddGiftView;

  /**
   * Each findRequiredView call throws IllegalStateException with the quoted field description when
   * the id is missing from source. A layout without any of these ids therefore fails at bind time,
   * not later with a NullPointerException.
   */
  public PromotionLeftFragment_ViewBinding(final PromotionLeftFragment target, View source) {
    this.target = target;

    View view;
    target.mGoodView = Utils.findRequiredView(source, R.id.good_view, "field 'mGoodView'");
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    target.mSumView = Utils.findRequiredView(source, R.id.sum_view, "field 'mSumView'");
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'mTvSum'", TextView.class);
    target.mRViewGift = Utils.findRequiredViewAsType(source, R.id.rview_gift, "field 'mRViewGift'", RecyclerView.class);
    // The view is looked up once and used for both the typed field and the listener; castView
    // fails with the field description if check_car is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.check_car, "field 'mCheckCar' and method 'click'");
    target.mCheckCar = Utils.castView(view, R.id.check_car, "field 'mCheckCar'", CheckBox.class);
    checkCarView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.view_car, "field 'mTvCar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_visit, "field 'mCheckVisit' and method 'click'");
    target.mCheckVisit = Utils.castView(view, R.id.check_visit, "field 'mCheckVisit'", CheckBox.class);
    checkVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'mTvDepot' and method 'click'");
    target.mTvDepot = Utils.castView(view, R.id.tv_depot, "field 'mTvDepot'", TextView.class);
    tvDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver' and method 'click'");
    target.mTvDriver = Utils.castView(view, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsSumName = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_name, "field 'tvGoodsSumName'", TextView.class);
    target.tvGoodsSumNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_num, "field 'tvGoodsSumNum'", TextView.class);
    // The button shares click with the other five clickable views; its container view_btn is bound
    // separately as mBtnView below.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mCarView = Utils.findRequiredView(source, R.id.car_view, "field 'mCarView'");
    target.mVisitView = Utils.findRequiredView(source, R.id.visit_view, "field 'mVisitView'");
    target.llGoodsInfo = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsSum = Utils.findRequiredView(source, R.id.ll_goods_sum, "field 'llGoodsSum'");
    target.mBtnView = Utils.findRequiredView(source, R.id.view_btn, "field 'mBtnView'");
    target.llNodata = Utils.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llTop = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.mAddGiftView = Utils.findRequiredView(source, R.id.add_gift_view, "field 'mAddGiftView'");
    view = Utils.findRequiredView(source, R.id.tv_add_gift, "field 'mTvAddGift' and method 'click'");
    target.mTvAddGift = Utils.castView(view, R.id.tv_add_gift, "field 'mTvAddGift'", TextView.class);
    tvAddGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPrizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_prize_title, "field 'tvPrizeTitle'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.mEtGift = Utils.findRequiredViewAsType(source, R.id.et_gift, "field 'mEtGift'", EditText.class);
  }

  @Override
  public void unbind() {
    PromotionLeftFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to these views, so it must not touch them until a
    // new binding is made.
    target.mGoodView = null;
    target.mTvGoods = null;
    target.mSumView = null;
    target.mTvSum = null;
    target.mRViewGift = null;
    target.mCheckCar = null;
    target.mTvCar = null;
    target.tvName = null;
    target.mCheckVisit = null;
    target.mTvDepot = null;
    target.mTvDriver = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsSumName = null;
    target.tvGoodsSumNum = null;
    target.mBtn = null;
    target.mCarView = null;
    target.mVisitView = null;
    target.llGoodsInfo = null;
    target.llGoodsSum = null;
    target.mBtnView = null;
    target.llNodata = null;
    target.llTop = null;
    target.mAddGiftView = null;
    target.mTvAddGift = null;
    target.tvPrizeTitle = null;
    target.tvGoodsMoney = null;
    target.mEtGift = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the fragment, so afterwards the views no longer keep it reachable.
    checkCarView.setOnClickListener(null);
    checkCarView = null;
    checkVisitView.setOnClickListener(null);
    checkVisitView = null;
    tvDepotView.setOnClickListener(null);
    tvDepotView = null;
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvAddGiftView.setOnClickListener(null);
    tvAddGiftView = null;
  }
}
