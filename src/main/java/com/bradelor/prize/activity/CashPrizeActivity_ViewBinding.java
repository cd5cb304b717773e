/*
 * Connects a CashPrizeActivity to its layout. The constructor looks up every required view in
 * source and fills nineteen activity fields. It attaches a click listener to eight views, all
 * forwarding to target.onViewClicked. Those eight views are kept in the view7f fields so unbind
 * can remove their listeners. unbind nulls all nineteen fields and the eight listeners, and a
 * second call throws IllegalStateException.
 */
package com.bradelor.prize.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CashPrizeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and marks the binding as cleared.
     */
    public CashPrizeActivity target;

    /**
     * These eight fields keep one reference per clickable view, for tv_out_stock, tv_driver,
     * tv_right, cb_car_check, cb_pre_sale, toolbar_left, tv_go_cart and tv_empty in constructor
     * order.
     */
    public View view7f09082a;
    public View view7f0906fd;
    public View view7f0908ad;
    public View view7f0900ae;
    public View view7f0900c0;
    public View view7f0905c2;
    public View view7f090956;
    public View view7f090306;

    public CashPrizeActivity_ViewBinding(final CashPrizeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail with a message naming the field and method.
        // castView also fails if the view is not the stated class.
        view = Utils.findRequiredView(source, R.id.tv_out_stock, "field 'tvOutStock' and method 'onViewClicked'");
        target.tvOutStock = Utils.castView(view, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
        view7f09082a = view;
        // Each click listener passes the clicked view to the same onViewClicked, so that one
        // method receives taps from all eight views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
        target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        view7f0906fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0908ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
        // The check boxes take a click listener, not a checked-change one. Android toggles a
        // CheckBox's checked state before its click listener runs, so onViewClicked already sees
        // the new state.
        view = Utils.findRequiredView(source, R.id.cb_car_check, "field 'cbCarCheck' and method 'onViewClicked'");
        target.cbCarCheck = Utils.castView(view, R.id.cb_car_check, "field 'cbCarCheck'", CheckBox.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are found and cast in one step, and no view7f reference is kept for
        // them.
        target.etReturnNum = Utils.findRequiredViewAsType(source, R.id.etReturnNum, "field 'etReturnNum'", EditText.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cb_pre_sale, "field 'cbPreSale' and method 'onViewClicked'");
        target.cbPreSale = Utils.castView(view, R.id.cb_pre_sale, "field 'cbPreSale'", CheckBox.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
        target.tvCashContent = Utils.findRequiredViewAsType(source, R.id.tvCashContent, "field 'tvCashContent'", TextView.class);
        target.tvUserStock = Utils.findRequiredViewAsType(source, R.id.tv_user_stock, "field 'tvUserStock'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        // The field and the id differ here: tvTotalMoney is bound to R.id.tv_all_money, so a
        // layout change must keep that id.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvTotalMoney'", TextView.class);
        // These seven fields are plain View, so the lookup returns them without a cast.
        target.llEmpty = Utils.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
        target.llInfo = Utils.findRequiredView(source, R.id.llInfo, "field 'llInfo'");
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.llSale = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
        target.llPre = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre'");
        // toolbar_left, tv_go_cart and tv_empty get only a click listener and no activity field,
        // so their view7f field is the sole reference that unbind can use.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_cart, "method 'onViewClicked'");
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onViewClicked'");
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target lets the fields be cleared after the
        // binding is marked as released.
        CashPrizeActivity target = this.target;
        // unbind may run only once, and a repeat call throws rather than touching the now-null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nineteen nulls drop the binding's references into the activity's views, matching the
        // fields the constructor set.
        target.tvOutStock = null;
        target.tvDriver = null;
        target.tvRight = null;
        target.rcvGoodsClass = null;
        target.cbCarCheck = null;
        target.etReturnNum = null;
        target.rcvGoods = null;
        target.cbPreSale = null;
        target.tvGoodsUnit = null;
        target.tvCashContent = null;
        target.tvUserStock = null;
        target.tvGoodsNum = null;
        target.tvTotalMoney = null;
        target.llEmpty = null;
        target.llInfo = null;
        target.lineView = null;
        target.bottomView = null;
        target.llSale = null;
        target.llPre = null;

        // Each listener is removed before its field is nulled, because the anonymous listener
        // holds target and would keep the activity referenced from the view.
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f0906fd.setOnClickListener(null);
        view7f0906fd = null;
        view7f0908ad.setOnClickListener(null);
        view7f0908ad = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
    }
}
