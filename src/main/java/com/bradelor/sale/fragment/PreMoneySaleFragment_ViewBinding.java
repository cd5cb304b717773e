/*
 * Connects a PreMoneySaleFragment to its layout. Each required view is found by id and assigned to
 * the fragment field of the same role. Click listeners go on the stock checkbox, the scan icon and
 * the search text, and all three call the fragment's onViewClicked. unbind undoes the field
 * assignments and listener registrations and can be called only once.
 */
package com.bradelor.sale.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class PreMoneySaleFragment_ViewBinding implements Unbinder {
    public PreMoneySaleFragment target;
    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    public View view7f0900cc;
    public View view7f0902fb;
    public View view7f0902fc;

    /**
     * A missing id or a mismatched view class makes the matching lookup throw, naming the field or
     * method in the message.
     */
    public PreMoneySaleFragment_ViewBinding(final PreMoneySaleFragment target, View source) {
        this.target = target;
        
        target.tvPreType = Utils.findRequiredViewAsType(source, R.id.tv_pre_type, "field 'tvPreType'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
        // The tvGoodsClass field is filled from the tv_gift_class view id.
        target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_gift_class, "field 'tvGoodsClass'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ConstraintLayout.class);
        target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);
        // One lookup backs both the typed checkbox field and its click listener.
        View view = Utils.findRequiredView(source, R.id.cb_show_stock, "field 'cbShowStock' and method 'onViewClicked'");
        target.cbShowStock = Utils.castView(view, R.id.cb_show_stock, "field 'cbShowStock'", CheckBox.class);
        view7f0900cc = view;
        // Debouncing ignores a repeat click posted before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.viewShowStock = Utils.findRequiredView(source, R.id.view_show_stock, "field 'viewShowStock'");
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rootFragment = Utils.findRequiredView(source, R.id.root_fragment, "field 'rootFragment'");
        // The scan icon and search text are click targets only and are not stored on the fragment.
        view7f0902fb = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0902fb.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view7f0902fc = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0902fc.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }
    
    public void unbind() {
        PreMoneySaleFragment target = this.target;
        // target is nulled right away, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvPreType = null;
        target.top = null;
        target.tvGoodsClass = null;
        target.etSearch = null;
        target.search = null;
        target.rcvGoodsClass = null;
        target.cbShowStock = null;
        target.viewShowStock = null;
        target.rcvGoods = null;
        target.swipe = null;
        target.rootFragment = null;
        
        // Removing the listeners releases the anonymous listener objects that capture the
        // fragment.
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
