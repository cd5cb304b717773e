/*
 * Wires ShopStockClientActivity to its layout using ButterKnife. The constructor finds five
 * required views into the activity's fields and sends clicks on btn, iv_back, iv_scan, btn_add and
 * iv_search to the single onViewClicked method, which tells them apart by view id. unbind clears
 * the fields and detaches every listener, and it may be called only once.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopStockClientActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind nulls it. A null value is what makes a second unbind
     * throw.
     */
    public ShopStockClientActivity target;

    /**
     * Each of these view fields is kept only so unbind can remove the listener it set on that
     * view.
     */
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0902fb;
    public View view7f0908da;
    public View view7f0902fc;

    public ShopStockClientActivity_ViewBinding(final ShopStockClientActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails immediately, naming the field in the error, when the layout
        // lacks that id, instead of leaving a null field for later code to hit.
        target.tvHh = Utils.findRequiredViewAsType(source, R.id.tv_hh, "field 'tvHh'", TextView.class);
        target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // btn is both a field and a click target, so it is found once, cast to Button for the
        // field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        // Debounced so that a quick double tap on Save does not send two update requests for the
        // same rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view7f0908da = view;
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
    }

    @Override
    public void unbind() {
        ShopStockClientActivity target = this.target;
        // Calling unbind twice throws instead of silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHh = null;
        target.tvBoss = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.btn = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the released activity.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
