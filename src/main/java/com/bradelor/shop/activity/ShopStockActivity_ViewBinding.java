/*
 * Wires ShopStockActivity to its layout using ButterKnife. The constructor looks up the three
 * required views into the activity's fields and sends clicks on iv_back and tv_refresh to
 * onViewClicked through debouncing listeners. unbind undoes all of this exactly once.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopStockActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
     */
    public ShopStockActivity target;

    /**
     * Kept only so that unbind can detach the click listener again.
     */
    public View view7f0905c2;
    public View view7f090241;

    public ShopStockActivity_ViewBinding(final ShopStockActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing from the layout, binding fails right away with the quoted field
        // name in the error, instead of leaving the field null.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0905c2 = view;
        // The debouncing listener drops a click that comes right after an accepted one, so a
        // double tap does not call finish or refresh twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view7f090241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopStockActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.etSearch = null;
        target.recyclerView = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
    }
}
