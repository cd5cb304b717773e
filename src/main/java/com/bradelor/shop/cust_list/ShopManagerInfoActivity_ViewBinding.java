/*
 * Wires ShopManagerInfoActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view in source by resource id and stores it in a field of the
 * target. For sixteen views it installs a debouncing click listener that passes the clicked view
 * to target.onViewClicked, so a single handler has to tell those clicks apart by view. Each
 * clickable view is also kept in a view field of this class, because unbind has to reach it to
 * remove the listener even when the activity has no field for that view.
 */
package com.bradelor.shop.cust_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Binds the views of ShopManagerInfoActivity into its fields and sends clicks on sixteen views to
 * its onViewClicked. unbind undoes both, and it may run only once.
 */
public class ShopManagerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it and also uses it as the marker that the
   * binding has already been cleared.
   */
  public ShopManagerInfoActivity target;

  /**
   * Each of these view fields holds one view that received a click listener. It is kept only so
   * unbind can remove that listener. All sixteen are set in the constructor and nulled in unbind.
   */
  public View view7f0903b7;

  public View view7f090d0b;

  public View view7f0907f5;

  public View view7f0902e4;

  public View view7f0907ba;

  public View view7f090125;

  public View view7f0905c2;

  public View view7f0903d1;

  public View view7f0905c4;

  public View view7f090244;

  public View view7f090365;

  public View view7f090667;

  public View view7f0902ae;

  public View view7f0903c0;

  public View view7f0903c1;

  public View view7f0905c6;

  /**
   * Every looked-up id must exist in source. Utils.findRequiredView throws IllegalStateException,
   * naming the quoted field or method, when a view is missing. A layout without one of these ids
   * therefore fails here rather than later with a null field. target is final so the listener
   * classes below can capture it.
   */
  public ShopManagerInfoActivity_ViewBinding(final ShopManagerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class, and throws if the
    // view has another type. The quoted text only feeds that error message.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View, cast for the
    // activity field with castView, and the uncast reference goes into the listener field.
    view = Utils.findRequiredView(source, R.id.tv_netsale_type, "field 'tvNetsaleType' and method 'onViewClicked'");
    target.tvNetsaleType = Utils.castView(view, R.id.tv_netsale_type, "field 'tvNetsaleType'", TextView.class);
    view7f090d0b = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a runnable it posts after
    // the first click has run. A quick double tap therefore reaches onViewClicked once, and
    // doClick receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistorySale = Utils.findRequiredViewAsType(source, R.id.tv_history_sale, "field 'tvHistorySale'", TextView.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
    target.tvPreMoney = Utils.findRequiredViewAsType(source, R.id.tv_pre_money, "field 'tvPreMoney'", TextView.class);
    target.tvPreStock = Utils.findRequiredViewAsType(source, R.id.tv_pre_stock, "field 'tvPreStock'", TextView.class);
    target.rcvFunction = Utils.findRequiredViewAsType(source, R.id.rcv_function, "field 'rcvFunction'", RecyclerView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.ivShowAll = Utils.findRequiredViewAsType(source, R.id.iv_show_all, "field 'ivShowAll'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    // llDetail, llClose, llOpen and llOwn are plain View fields, so no cast happens and a view of
    // any type with these ids is accepted.
    target.llDetail = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    view = Utils.findRequiredView(source, R.id.ll_own, "field 'llOwn' and method 'onViewClicked'");
    // The same reference serves both the activity field and the listener field that unbind later
    // clears.
    target.llOwn = view;
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClose = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose'");
    target.llOpen = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.tvOwnUser = Utils.findRequiredViewAsType(source, R.id.tv_own_user, "field 'tvOwnUser'", TextView.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
    // From here on the views are click targets only. The activity has no field for them, and the
    // view field in this class is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    view7f0907f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_stock, "method 'onViewClicked'");
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_image, "method 'onViewClicked'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_history, "method 'onViewClicked'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_show_all, "method 'onViewClicked'");
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrears, "method 'onViewClicked'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    view7f090667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "method 'onViewClicked'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_money, "method 'onViewClicked'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_stock, "method 'onViewClicked'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "method 'onViewClicked'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is nulled before anything else, so
   * fields and listeners are cleared at most once.
   */
  @Override
  public void unbind() {
    ShopManagerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity view field so the activity no longer points into its view tree. These
    // fields must not be read after unbind.
    target.tvShopName = null;
    target.tvBossName = null;
    target.tvShopAddress = null;
    target.tvNetsaleType = null;
    target.tvHistorySale = null;
    target.tvCreditMoney = null;
    target.tvPreMoney = null;
    target.tvPreStock = null;
    target.rcvFunction = null;
    target.tvType3 = null;
    target.tvType2 = null;
    target.tvType1 = null;
    target.ivShowAll = null;
    target.tvStaffName = null;
    target.tvArea = null;
    target.tvDay = null;
    target.tvLevel = null;
    target.tvChannel = null;
    target.tvLine = null;
    target.tvOpenTime = null;
    target.tvCloseTime = null;
    target.llDetail = null;
    target.llOwn = null;
    target.llClose = null;
    target.llOpen = null;
    target.tvOwnUser = null;
    target.ivShopImage = null;

    // Removing each listener also drops the anonymous class that captured target. The pairs are
    // independent, so their order does not matter. None of these fields can be null here, since
    // the constructor threw on any missing view.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f090d0b.setOnClickListener(null);
    view7f090d0b = null;
    view7f0907f5.setOnClickListener(null);
    view7f0907f5 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090667.setOnClickListener(null);
    view7f090667 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
  }
}
