/*
 * Connects LeakageShopWarningActivity to its layout. The constructor looks up each view under the
 * given root and writes four of them into the activity's fields. It sends clicks on five views to
 * the activity's click(View) through debouncing listeners. The five clickable views are also held
 * here, because unbind must detach their listeners after nulling the activity's fields. Construct
 * once per inflated layout, then call unbind once; a second unbind throws.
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

public class LeakageShopWarningActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which reads null as already unbound.
     */
    public LeakageShopWarningActivity target;
    public View view7f0908eb;
    public View view7f090699;
    public View view7f0905c2;
    public View view7f0902fc;
    public View view7f0905c4;

    public LeakageShopWarningActivity_ViewBinding(final LeakageShopWarningActivity leakageShopWarningActivity, View view) {
        this.target = leakageShopWarningActivity;
        // findRequiredView fails with an exception quoting this description when the id is absent
        // from the layout, so a layout without this view breaks binding at once.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_sel_way, "field 'tvSelWay' and method 'click'");
        // The same view is both a field and a click target, so it is cast to TextView once and
        // also kept below.
        leakageShopWarningActivity.tvSelWay = Utils.castView(findRequiredView, R.id.tv_sel_way, "field 'tvSelWay'", TextView.class);
        // Held so unbind can remove the listener; the activity's own field is nulled separately.
        this.view7f0908eb = findRequiredView;
        // Each listener captures the activity and keeps it reachable until unbind detaches it; the
        // debouncing base drops clicks that follow each other too closely.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                leakageShopWarningActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_clear1, "field 'tvRight' and method 'click'");
        leakageShopWarningActivity.tvRight = Utils.castView(findRequiredView2, R.id.tv_clear1, "field 'tvRight'", TextView.class);
        this.view7f090699 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                leakageShopWarningActivity.click(view2);
            }
        });
        // These two views take no clicks, so only a typed lookup is needed and nothing is kept
        // here.
        leakageShopWarningActivity.etShopName = Utils.findRequiredViewAsType(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        leakageShopWarningActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                leakageShopWarningActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_search, "method 'click'");
        this.view7f0902fc = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                leakageShopWarningActivity.click(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'click'");
        this.view7f0905c4 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                leakageShopWarningActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        LeakageShopWarningActivity leakageShopWarningActivity = this.target;
        // A repeated call would reach held views that are already null; this check fails it first
        // with a clear message.
        if (leakageShopWarningActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;
        leakageShopWarningActivity.tvSelWay = null;
        leakageShopWarningActivity.tvRight = null;
        leakageShopWarningActivity.etShopName = null;
        leakageShopWarningActivity.recyclerView = null;
        // Detaching each listener releases the activity reference it captured.
        this.view7f0908eb.setOnClickListener(null);
        this.view7f0908eb = null;
        this.view7f090699.setOnClickListener(null);
        this.view7f090699 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0902fc.setOnClickListener(null);
        this.view7f0902fc = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
    }
}
