/*
 * Connects CarLoadingCollectActivity to its layout: the constructor stores each required view on
 * the activity's fields and gives six views click listeners that all call onViewClicked(View).
 * These are the same six ids listed in that method's @OnClick, so a click reaches the right switch
 * case. The clickable views are also kept in fields here so that unbind() can detach their
 * listeners. unbind() then clears everything it set and can run only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarLoadingCollectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); null means the bindings are already gone.
     */
    public CarLoadingCollectActivity target;

    /**
     * These fields keep the six clickable views so their listeners can be removed in unbind().
     * Nothing else reads them.
     */
    public View view7f09094b;
    public View view7f09093a;
    public View view7f09070f;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f0908da;

    @UiThread
    public CarLoadingCollectActivity_ViewBinding(final CarLoadingCollectActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // activity never sees a null field after binding.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_out, "field 'tvSelStock' and method 'onViewClicked'");
        target.tvSelStock = Utils.castView(view, R.id.tv_stock_out, "field 'tvSelStock'", TextView.class);
        view7f09094b = view;
        // The debouncing listener drops a tap that comes before the previous click has been
        // handled, so a double tap on the stock selector opens the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The keyword box, the recycler view and both total labels are bound without listeners,
        // because the activity only reads or fills them.
        target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f09070f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // These three views are wired for clicks only and have no activity field. The back, print
        // and search actions reach the activity only through this routing.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLoadingCollectActivity target = this.target;
        // A second unbind() call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means that nothing the activity does later can reach
        // a view from the old layout.
        target.swipeRefreshLayout = null;
        target.tvSelStock = null;
        target.etGoods = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.recyclerView = null;
        target.tvTotalCount = null;
        target.tvTotalAmount = null;

        // Each listener holds the activity, so it is detached before the view field is dropped.
        view7f09094b.setOnClickListener(null);
        view7f09094b = null;
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
