/*
 * Connects OverStockWarningActivity to its layout. The constructor finds each view under the root,
 * fills four of the activity's fields and sends clicks on four views to click(View) through
 * debouncing listeners. The clickable views are held here so unbind can remove their listeners
 * after nulling the fields. A second unbind throws.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class OverStockWarningActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind reads it to detect a repeat call.
     */
    public OverStockWarningActivity target;
    public View view7f0908e9;
    public View view7f0905c2;
    public View view7f0903e5;
    public View view7f0908da;

    public OverStockWarningActivity_ViewBinding(final OverStockWarningActivity overStockWarningActivity, View view) {
        this.target = overStockWarningActivity;
        // Serves as both field and click target; a missing view or one that is not a TextView
        // fails binding with this description.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_sel_stock, "field 'tvSelStock' and method 'click'");
        overStockWarningActivity.tvSelStock = Utils.castView(findRequiredView, R.id.tv_sel_stock, "field 'tvSelStock'", TextView.class);
        this.view7f0908e9 = findRequiredView;
        // The listener captures the activity until unbind detaches it, and the debouncing base
        // drops clicks that follow too closely.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                overStockWarningActivity.click(view2);
            }
        });
        // These three views are field-only, looked up with a type check and not kept here.
        overStockWarningActivity.etGoodsName = Utils.findRequiredViewAsType(view, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        overStockWarningActivity.icSort = Utils.findRequiredViewAsType(view, R.id.ic_sort, "field 'icSort'", ImageView.class);
        overStockWarningActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The three views from here on are bound only for clicks, so the activity has no fields
        // for them.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                overStockWarningActivity.click(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_sort, "method 'click'");
        this.view7f0903e5 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                overStockWarningActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.view7f0908da = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                overStockWarningActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        OverStockWarningActivity overStockWarningActivity = this.target;
        // A repeated unbind fails here rather than on the held views, which are already null.
        if (overStockWarningActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        overStockWarningActivity.tvSelStock = null;
        overStockWarningActivity.etGoodsName = null;
        overStockWarningActivity.icSort = null;
        overStockWarningActivity.recyclerView = null;
        // Removing each listener drops the activity reference it captured.
        this.view7f0908e9.setOnClickListener(null);
        this.view7f0908e9 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0903e5.setOnClickListener(null);
        this.view7f0903e5 = null;
        this.view7f0908da.setOnClickListener(null);
        this.view7f0908da = null;
    }
}
