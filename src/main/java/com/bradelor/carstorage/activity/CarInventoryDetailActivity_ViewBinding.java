/*
 * Connects CarInventoryDetailActivity to its layout. Each bound view is found in the source view
 * by id and cast to its field's type, and the back arrow is wired to onViewClicked. unbind
 * reverses all of this: it clears the fields and the listener and refuses to run twice.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and the
 * description string names the field in that error.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class CarInventoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind uses it to detect a second call.
     */
    public CarInventoryDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back arrow.
     */
    public View onViewClickedView;

    public CarInventoryDetailActivity_ViewBinding(final CarInventoryDetailActivity target,
            View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name,
                "field 'tvGoodsName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'tvTime'", TextView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods,
                "field 'rcvGoods'", RecyclerView.class);
        target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num,
                "field 'tvStartNum'", TextView.class);
        target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock,
                "field 'tvInStock'", TextView.class);
        target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_out_stock,
                "field 'tvOutStock'", TextView.class);
        target.tvCurrentStock = Utils.findRequiredViewAsType(source, R.id.tv_current_stock,
                "field 'tvCurrentStock'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name,
                "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        onViewClickedView = view;
        // The debouncing listener drops a further click that arrives before it re-enables itself,
        // so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CarInventoryDetailActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind hits the check above.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.tvGoodsName = null;
        target.tvTime = null;
        target.rcvGoods = null;
        target.tvStartNum = null;
        target.tvInStock = null;
        target.tvOutStock = null;
        target.tvCurrentStock = null;
        target.tvTitleName = null;

        // The anonymous listener captures the activity. Removing it stops the view from keeping
        // the activity reachable after unbinding.
        onViewClickedView.setOnClickListener(null);
        onViewClickedView = null;
    }
}
