/*
 * Binds the views of an OrderResultActivity screen to the activity and routes their clicks to the
 * activity's onViewClicked. The constructor finds each view under the root it is given, assigns
 * the activity's fields, and for clickable views keeps the view locally and sets a debounced
 * listener. unbind clears those fields and listeners, and it can run only once.
 */
package com.bradelor.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class OrderResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound. unbind sets it to null and uses that null to refuse a second
     * call.
     */
    public OrderResultActivity target;

    /**
     * These names match holders in the CommonOkActivity binding, but here they point to different
     * ids. Each one is tied to its view only by the lookup that fills it below.
     */
    public View view7f090978;
    public View view7f090979;
    public View view7f09097a;
    public View view7f090097;
    public View view7f09008a;
    public View view7f0902e7;
    public View view7f0902e8;
    public View view7f0902e9;
    public View view7f0905c2;
    public View view7f090866;

    /**
     * Any missing id, or a view of the wrong class under a typed lookup, throws
     * IllegalStateException with the description string. Binding therefore fails as soon as the
     * activity is created with a mismatched layout.
     */
    public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
        this.target = target;

        // The field tvSubmitResult is bound to the id tv_submit_result. The field and the id must
        // be renamed together, including in the description string.
        target.tvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'tvSubmitResult'", DrawableTextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The three back buttons all go to onViewClicked, which has to branch on v to pick the
        // destination.
        view7f090978 = Utils.findRequiredView(source, R.id.tv_backshop, "field 'tvBackShop' and method 'onViewClicked'");
        target.tvBackShop = Utils.castView(view7f090978, R.id.tv_backshop, "field 'tvBackShop'", TextView.class);
        // The debounce flag is shared with every other DebouncingOnClickListener. A fast second
        // tap, even on a different button, is ignored until the main thread re-enables clicks.
        view7f090978.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f090979 = Utils.findRequiredView(source, R.id.tv_backshop_list, "field 'tvBackShopList' and method 'onViewClicked'");
        target.tvBackShopList = Utils.castView(view7f090979, R.id.tv_backshop_list, "field 'tvBackShopList'", TextView.class);
        view7f090979.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f09097a = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
        target.tvBackHome = Utils.castView(view7f09097a, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        view7f09097a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bottom, llPhoto and tvTip are bound as plain View, so any widget under these ids is
        // accepted.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        // btnSignName is assigned without castView, so its class is never checked here. Its field
        // accepts whatever view the id finds.
        view7f090097 = Utils.findRequiredView(source, R.id.btnSignName, "field 'btnSignName' and method 'onViewClicked'");
        target.btnSignName = view7f090097;
        view7f090097.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnLookOrder is bound like btnSignName: unchecked, and sharing the one click handler.
        view7f09008a = Utils.findRequiredView(source, R.id.btnLookOrder, "field 'btnLookOrder' and method 'onViewClicked'");
        target.btnLookOrder = view7f09008a;
        view7f09008a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhoto = Utils.findRequiredView(source, R.id.llPhoto, "field 'llPhoto'");
        // The photo views are cast to ImageView and also send their clicks to the shared handler.
        view7f0902e7 = Utils.findRequiredView(source, R.id.ivPhoto1, "field 'ivPhoto1' and method 'onViewClicked'");
        target.ivPhoto1 = Utils.castView(view7f0902e7, R.id.ivPhoto1, "field 'ivPhoto1'", ImageView.class);
        view7f0902e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0902e8 = Utils.findRequiredView(source, R.id.ivPhoto2, "field 'ivPhoto2' and method 'onViewClicked'");
        target.ivPhoto2 = Utils.castView(view7f0902e8, R.id.ivPhoto2, "field 'ivPhoto2'", ImageView.class);
        view7f0902e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0902e9 = Utils.findRequiredView(source, R.id.ivPhoto3, "field 'ivPhoto3' and method 'onViewClicked'");
        target.ivPhoto3 = Utils.castView(view7f0902e9, R.id.ivPhoto3, "field 'ivPhoto3'", ImageView.class);
        view7f0902e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
        // toolbar_left and tv_printer are bound only for their clicks and have no activity fields. A
        // missing id still throws.
        view7f0905c2 = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f090866 = Utils.findRequiredView(source, R.id.tv_printer, "method 'onViewClicked'");
        view7f090866.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's fields and detaches every listener. A call after the first throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        OrderResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the resets, so the check above fails on any repeat call.
        this.target = null;

        target.tvSubmitResult = null;
        target.tvOrderNum = null;
        target.tvShopName = null;
        target.tvTime = null;
        target.tvBackShop = null;
        target.tvBackShopList = null;
        target.tvBackHome = null;
        target.bottom = null;
        target.btnSignName = null;
        target.btnLookOrder = null;
        target.llPhoto = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivPhoto3 = null;
        target.tvTip = null;

        // Listeners are removed because each anonymous one holds the activity. Leaving them
        // attached would tie the activity to views that may outlive it.
        view7f090978.setOnClickListener(null);
        view7f090978 = null;
        view7f090979.setOnClickListener(null);
        view7f090979 = null;
        view7f09097a.setOnClickListener(null);
        view7f09097a = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        // tv_printer's listener is removed as well, even though the activity has no field for it.
        view7f090866.setOnClickListener(null);
        view7f090866 = null;
    }
}
