/*
 * Connects BillOrderInfoActivity to its layout. It stores thirteen views in the activity's fields
 * and forwards taps on ten views to a single onClick(View). Five of those views are both stored
 * and clickable; the other five clickable views are kept only here. Every listener calls the same
 * target.onClick, so the activity has to tell the views apart by id. unbind nulls all the fields,
 * detaches the ten listeners, and throws if called twice.
 */
package com.bradelor.deliveryorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class BillOrderInfoActivity_ViewBinding implements Unbinder {
    public BillOrderInfoActivity target;

    /**
     * These ten fields keep every view that was given a listener, whether or not the activity
     * stores it, so unbind can remove each one.
     */
    public View view2131297730;

    public View view2131297732;

    public View view2131298106;

    public View view2131297734;

    public View view2131297945;

    public View view2131298007;

    public View view2131298008;

    public View view2131298056;

    public View view2131297897;

    public View view2131298375;

    public BillOrderInfoActivity_ViewBinding(final BillOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has the wrong type, so the layout
        // must contain all of these ids.
        target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        // The field tvAddress comes from the id tv_address; the clickable view with the id
        // tvAddress, further down, is a different view and is not stored in any field.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_bossName, "field 'tvBossName'", TextView.class);
        target.ivBillStatus = Utils.findRequiredViewAsType(source, R.id.ivBillStatus, "field 'ivBillStatus'", ImageView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        // bottom is stored as a plain View without a type check.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        // The view is looked up once and used twice: castView checks its type before storing it in
        // tvLeft, and the same instance then gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view2131298007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound the same way as tvLeft: stored in tvRight and forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound the same way: stored in tvEdit and forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view2131298056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvShopCode is display-only and gets no listener.
        target.tvShopCode = Utils.findRequiredViewAsType(source, R.id.tv_shopCode, "field 'tvShopCode'", TextView.class);
        // Stored in tvCancelAction and also forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.tv_cancelAction, "field 'tvCancelAction' and method 'onClick'");
        target.tvCancelAction = Utils.castView(view, R.id.tv_cancelAction, "field 'tvCancelAction'", TextView.class);
        view2131297897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored in tvPdAction and also forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.tv_pdAction, "field 'tvPdAction' and method 'onClick'");
        target.tvPdAction = Utils.castView(view, R.id.tv_pdAction, "field 'tvPdAction'", TextView.class);
        view2131298375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only forward taps and are never stored in the activity; only the
        // fields of this class keep them.
        view = Utils.findRequiredView(source, R.id.lLayoutBack, "method 'onClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lLayoutRight2, "method 'onClick'");
        view2131297732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_management, "method 'onClick'");
        view2131298106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the clickable view at id tvAddress, not the field tvAddress bound from
        // tv_address above.
        view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
        view2131297734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lLayoutSign, "method 'onClick'");
        view2131297945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillOrderInfoActivity target = this.target;
        // Nulling target first makes any later unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen activity fields are cleared, so code that runs after unbind must not rely
        // on them.
        target.tvBillCode = null;
        target.tvShopName = null;
        target.tvAddress = null;
        target.tvBossName = null;
        target.ivBillStatus = null;
        target.rcvGoods = null;
        target.bottom = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.tvEdit = null;
        target.tvShopCode = null;
        target.tvCancelAction = null;
        target.tvPdAction = null;

        // All ten listeners are detached so the views stop referring back to the activity.
        view2131298007.setOnClickListener(null);
        view2131298007 = null;
        view2131298008.setOnClickListener(null);
        view2131298008 = null;
        view2131298056.setOnClickListener(null);
        view2131298056 = null;
        view2131297897.setOnClickListener(null);
        view2131297897 = null;
        view2131298375.setOnClickListener(null);
        view2131298375 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131297732.setOnClickListener(null);
        view2131297732 = null;
        view2131298106.setOnClickListener(null);
        view2131298106 = null;
        view2131297734.setOnClickListener(null);
        view2131297734 = null;
        view2131297945.setOnClickListener(null);
        view2131297945 = null;
    }
}
