/*
 * Connects a ReturnCarDepositActivity to its inflated layout. The constructor looks up each view
 * under source by id and stores the typed ones in the activity's public fields. Nine of those
 * views also get a click listener that forwards to the activity's single onViewClicked handler,
 * and each of the nine is kept in one of this object's own View fields. unbind later uses those
 * fields to detach the listeners and then nulls every reference. The constructor expects the
 * layout to be in place already, and unbind may run only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ReturnCarDepositActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; its being null is how unbind detects a second
     * call.
     */
    public ReturnCarDepositActivity target;

    /**
     * Each View field below keeps one view that got a click listener so that unbind can remove the
     * listener. Three of these views have no matching field on the activity, so these fields are
     * the only handle on them.
     */
    public View view7f0900b1;

    public View view7f090698;

    public View view7f090948;

    public View view7f090087;

    public View view7f09008b;

    public View view7f090092;

    public View view7f0905c2;

    public View view7f0902fc;

    public View view7f0902ad;

    /**
     * Utils.findRequiredView throws an IllegalStateException when source has no view with the id,
     * and castView throws when the view is not of the expected class. The description string names
     * the field or method in that message, so a layout mismatch fails here instead of leaving a
     * null field to fail later.
     */
    public ReturnCarDepositActivity_ViewBinding(final ReturnCarDepositActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = Utils.castView(view, R.id.cb_choose_all, "field 'checkAll'", CheckBox.class);
        view7f0900b1 = view;
        // DebouncingOnClickListener ignores further clicks on any view using this listener type
        // until the main thread runs a reset it posts after the first click. A quick double tap
        // therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view7f090698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llRight, rcvGoods and etSearch are only looked up and cast; they get no listener and no
        // View field here, so unbind just nulls them on the activity.
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName' and method 'onViewClicked'");
        target.tvStockName = Utils.castView(view, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
        view7f090948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mid, "field 'btnMid' and method 'onViewClicked'");
        target.btnMid = Utils.castView(view, R.id.btn_mid, "field 'btnMid'", Button.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // btn_close, iv_search and iv_brand_screen have no activity field, which is why their
        // description strings name only the method; they act on the activity solely through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brand_screen, "method 'onViewClicked'");
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * this.target is cleared before anything else, so a repeated call hits the null check and
     * throws instead of touching views that were already released.
     */
    @Override
    public void unbind() {
        ReturnCarDepositActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view fields removes its references into the layout.
        target.checkAll = null;
        target.tvClear = null;
        target.llRight = null;
        target.tvStockName = null;
        target.rcvGoods = null;
        target.btnLeft = null;
        target.btnMid = null;
        target.btnRight = null;
        target.etSearch = null;

        // Each anonymous listener captures target, so the listener is removed from the view before
        // the reference is dropped; otherwise the view would still reach the activity through it.
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f090948.setOnClickListener(null);
        view7f090948 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
