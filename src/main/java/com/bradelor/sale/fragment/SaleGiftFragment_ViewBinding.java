/*
 * Connects a SaleGiftFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it on the fragment. It attaches listeners to three of those views, and
 * unbind() later clears both the fields and the listeners. Each required lookup throws if the id
 * is missing from source, and each typed lookup also throws if the view has another class; the
 * quoted strings only name the field or method in that error. Lookups run in declaration order, so
 * a failure leaves the earlier fields already assigned.
 */
package com.bradelor.sale.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


/**
 * Binds SaleGiftFragment's views from source and routes the search icon, the stock checkbox and
 * the scan icon to target.onViewClicked. unbind() undoes all of this exactly once.
 */
public class SaleGiftFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); null here is how a second unbind() is
     * detected.
     */
    public SaleGiftFragment target;

    /**
     * These keep the three click-wired views so unbind() can detach their listeners. The scan
     * icon has no field on target, so this is its only reference.
     */
    public View view7f0902fc;
    public View view7f0900cc;
    public View view7f0902fb;

    /**
     * The constructor must run on the inflated layout before the fragment uses any of these
     * fields.
     */
    public SaleGiftFragment_ViewBinding(final SaleGiftFragment target, View source) {
        this.target = target;

        // Reused for the three views that need both a field and a listener, so the listener goes
        // on the same instance that is stored.
        View view;
        target.tvPreType = Utils.findRequiredViewAsType(source, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
        target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // Splitting the lookup from castView keeps the untyped View for the listener and for
        // unbind(), while the field still gets the checked type.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view7f0902fc = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until its re-enable has run on the main thread. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
        target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cb_show_stock, "field 'cbShowStock' and method 'onViewClicked'");
        target.cbShowStock = Utils.castView(view, R.id.cb_show_stock, "field 'cbShowStock'", CheckBox.class);
        view7f0900cc = view;
        // For a CheckBox the checked state is already toggled by the platform when onViewClicked
        // runs, so the handler sees the new value.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // With no type given, these two are kept as plain View and any view class with that id is
        // accepted.
        target.viewShowStock = Utils.findRequiredView(source, R.id.view_no_stock_line, "field 'viewShowStock'");
        target.flShowStock = Utils.findRequiredView(source, R.id.fl_show_stock, "field 'flShowStock'");
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rootFragment = Utils.findRequiredView(source, R.id.rl_root_fragment, "field 'rootFragment'");
        // Only the click is bound for iv_scan, so onViewClicked has to tell it apart by the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaleGiftFragment target = this.target;
        // A second unbind() throws here instead of dereferencing view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first is what makes the check above fire on every later call.
        this.target = null;

        // Drops the fragment's references to this layout's views.
        target.tvPreType = null;
        target.top = null;
        target.tvGoodsClass = null;
        target.etSearch = null;
        target.tvMon = null;
        target.etMoney = null;
        target.ivSearch = null;
        target.search = null;
        target.rcvGoodsClass = null;
        target.cbShowStock = null;
        target.viewShowStock = null;
        target.flShowStock = null;
        target.rcvGoods = null;
        target.swipe = null;
        target.rootFragment = null;

        // The listeners are removed so the views stop holding callbacks that capture target, and
        // then this binding's own references are dropped.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
    }
}
