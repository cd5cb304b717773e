/*
 * Connects PreMoneyWarningActivity to its layout. The constructor looks up seven views into the
 * activity's fields and attaches debouncing listeners that pass clicks on four views to
 * click(View). The clickable views are held here so unbind can detach their listeners after
 * nulling the fields. Unbind once per binding; a second call throws.
 */
package com.bradelor.warning.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class PreMoneyWarningActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeat call.
     */
    public PreMoneyWarningActivity target;
    public View view7f0908f9;
    public View view7f0908c5;
    public View view7f0905c2;
    public View view7f0908da;

    public PreMoneyWarningActivity_ViewBinding(final PreMoneyWarningActivity preMoneyWarningActivity, View view) {
        this.target = preMoneyWarningActivity;
        // The level label is both field and click target; a missing view, or one that is not a
        // TextView, fails binding with this description.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_shop_level, "field 'tvShopLevel' and method 'click'");
        preMoneyWarningActivity.tvShopLevel = Utils.castView(findRequiredView, R.id.tv_shop_level, "field 'tvShopLevel'", TextView.class);
        this.view7f0908f9 = findRequiredView;
        // The listener captures the activity until unbind detaches it; the debouncing base drops
        // clicks that follow too closely.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                preMoneyWarningActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_sale_area, "field 'tvSaleArea' and method 'click'");
        preMoneyWarningActivity.tvSaleArea = Utils.castView(findRequiredView2, R.id.tv_sale_area, "field 'tvSaleArea'", TextView.class);
        this.view7f0908c5 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                preMoneyWarningActivity.click(view2);
            }
        });
        // Field-only views; none of them takes a click.
        preMoneyWarningActivity.tvTotalMoney = Utils.findRequiredViewAsType(view, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        preMoneyWarningActivity.etMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'etMoney'", EditText.class);
        preMoneyWarningActivity.etShopName = Utils.findRequiredViewAsType(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        preMoneyWarningActivity.rcv = Utils.findRequiredViewAsType(view, R.id.rcv, "field 'rcv'", RecyclerView.class);
        // Looked up as a plain View, since the activity only toggles its visibility.
        preMoneyWarningActivity.llTotal = Utils.findRequiredView(view, R.id.ll_total, "field 'llTotal'");
        // Back and search are bound only for clicks and get no activity fields.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                preMoneyWarningActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.view7f0908da = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                preMoneyWarningActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        PreMoneyWarningActivity preMoneyWarningActivity = this.target;
        // Fails a repeat call before it reaches the held views, which are already null.
        if (preMoneyWarningActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        preMoneyWarningActivity.tvShopLevel = null;
        preMoneyWarningActivity.tvSaleArea = null;
        preMoneyWarningActivity.tvTotalMoney = null;
        preMoneyWarningActivity.etMoney = null;
        preMoneyWarningActivity.etShopName = null;
        preMoneyWarningActivity.rcv = null;
        preMoneyWarningActivity.llTotal = null;
        // Detaching each listener releases the activity it captured.
        this.view7f0908f9.setOnClickListener(null);
        this.view7f0908f9 = null;
        this.view7f0908c5.setOnClickListener(null);
        this.view7f0908c5 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0908da.setOnClickListener(null);
        this.view7f0908da = null;
    }
}
