/*
 * Wires ShopInfoActivity to its layout. The constructor looks up each required view by id, casts
 * it where the field has a concrete type and stores it in the activity. On eighteen of these views
 * it installs a debouncing click listener that forwards to onViewClicked. Views kept only for
 * clicks are held in this object's own fields, so unbind can detach their listeners. unbind may be
 * called at most once; it clears every activity field and listener, so the view tree and the
 * activity no longer refer to each other.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are live.
   */
  public ShopInfoActivity target;

  /**
   * Kept apart from target.tvGoRegister, so unbind can still remove the listener after it has
   * nulled the activity's fields.
   */
  public View tvGoRegisterView;

  public View tvSiginView;

  public View ivLeftActionView;

  /**
   * clickView1 through clickView15 hold views that have a click handler but no activity field;
   * they exist only so unbind can detach those listeners.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  public View clickView8;

  public View clickView9;

  public View clickView10;

  public View clickView11;

  public View clickView12;

  public View clickView13;

  public View clickView14;

  public View clickView15;

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: it is looked up once as a plain
    // View, cast for the field, then given the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // class, and the quoted text names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onViewClicked'");
    target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    tvGoRegisterView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any further click on these views is dropped until the main thread re-enables the flag, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener sends the clicked view to the same method, so p0 is how onViewClicked can
        // tell which control was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvHistorySale = Utils.findRequiredViewAsType(source, R.id.tv_history_sale, "field 'tvHistorySale'", TextView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tvSignText = Utils.findRequiredViewAsType(source, R.id.tv_sign_text, "field 'tvSignText'", TextView.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
    target.tvPreMoney = Utils.findRequiredViewAsType(source, R.id.tv_pre_money, "field 'tvPreMoney'", TextView.class);
    target.tvPreStock = Utils.findRequiredViewAsType(source, R.id.tv_pre_stock, "field 'tvPreStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sigin, "field 'tv_sigin' and method 'onViewClicked'");
    target.tv_sigin = Utils.castView(view, R.id.tv_sigin, "field 'tv_sigin'", TextView.class);
    tvSiginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSigin = Utils.findRequiredViewAsType(source, R.id.ll_sigin, "field 'llSigin'", LinearLayout.class);
    target.rcvFunction = Utils.findRequiredViewAsType(source, R.id.rcv_function, "field 'rcvFunction'", RecyclerView.class);
    target.rcvScore = Utils.findRequiredViewAsType(source, R.id.rcv_score, "field 'rcvScore'", RecyclerView.class);
    // space, and llDetail, flPrint, llRemark and llBirthday below, are bound as plain View with no
    // cast, so any view class in the layout is accepted.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    // The layout must have a Chronometer under chronometer_time, or the cast check throws.
    target.chronometerTime = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometerTime'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_action, "field 'ivLeftAction' and method 'onViewClicked'");
    target.ivLeftAction = Utils.castView(view, R.id.toolbar_left_action, "field 'ivLeftAction'", ImageView.class);
    ivLeftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llDetail = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.flPrint = Utils.findRequiredView(source, R.id.fl_print, "field 'flPrint'");
    target.llRemark = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.llBirthday = Utils.findRequiredView(source, R.id.ll_boss_birthday, "field 'llBirthday'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_boss_birthday, "field 'tvBirthday'", TextView.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
    // From here on the views are bound only for clicks. The activity gets no field for them, so
    // each View is stored in a numbered field instead.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_stock, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar_right2, toolbar_left and toolbar_right controls also route to onViewClicked,
    // alongside ivLeftAction above.
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_history, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_image, "method 'onViewClicked'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrears, "method 'onViewClicked'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    clickView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    clickView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_money, "method 'onViewClicked'");
    clickView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_stock, "method 'onViewClicked'");
    clickView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_show_all gets the click, while ivShowAll, bound earlier, has no listener here.
    view = Utils.findRequiredView(source, R.id.fl_show_all, "method 'onViewClicked'");
    clickView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // call fails at once instead of clearing twice.
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on. After this the activity must not touch these fields.
    target.tvShopName = null;
    target.tvBossName = null;
    target.tvShopAddress = null;
    target.tvGoRegister = null;
    target.tvHistorySale = null;
    target.tv_sign_time = null;
    target.tvSignText = null;
    target.tvCreditMoney = null;
    target.tvPreMoney = null;
    target.tvPreStock = null;
    target.tv_sigin = null;
    target.llSigin = null;
    target.rcvFunction = null;
    target.rcvScore = null;
    target.space = null;
    target.chronometerTime = null;
    target.ivLeftAction = null;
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
    target.tvCreateUser = null;
    target.tvCreateTime = null;
    target.llDetail = null;
    target.flPrint = null;
    target.llRemark = null;
    target.llBirthday = null;
    target.tvRemark = null;
    target.tvBirthday = null;
    target.ivShopImage = null;

    // Each listener captures target, so every bound view is cleared of its listener as well as
    // forgotten. This breaks the link from the view tree back to the activity. These fields are
    // non-null here because the constructor either set all of them or threw.
    tvGoRegisterView.setOnClickListener(null);
    tvGoRegisterView = null;
    tvSiginView.setOnClickListener(null);
    tvSiginView = null;
    ivLeftActionView.setOnClickListener(null);
    ivLeftActionView = null;
    // The numbered click views are handled the same way, one listener and one reference each.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickView10.setOnClickListener(null);
    clickView10 = null;
    clickView11.setOnClickListener(null);
    clickView11 = null;
    clickView12.setOnClickListener(null);
    clickView12 = null;
    clickView13.setOnClickListener(null);
    clickView13 = null;
    clickView14.setOnClickListener(null);
    clickView14 = null;
    // This is the last of the eighteen listeners; after it the binding object refers to no views
    // at all.
    clickView15.setOnClickListener(null);
    clickView15 = null;
  }
}
