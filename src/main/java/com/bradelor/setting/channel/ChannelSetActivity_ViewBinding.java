/*
 * ButterKnife binding for ChannelSetActivity. The constructor looks up the four @BindView fields
 * in the source view and wires tv_add_goods, tv_submit and back to onViewClicked through
 * debouncing listeners. It keeps each clicked view in a field so unbind can detach it. unbind
 * clears the target reference first, so a second call throws IllegalStateException, then nulls the
 * activity's view fields and removes every click listener.
 */
package com.bradelor.setting.channel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ChannelSetActivity_ViewBinding implements Unbinder {
    public ChannelSetActivity target;

    /**
     * These three fields keep the clickable views only so that unbind can remove their listeners.
     */
    public View view7f090605;
    public View view7f090956;
    public View view7f0905c2;

    public ChannelSetActivity_ViewBinding(final ChannelSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        view7f090605 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not launch a
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back is bound to the click method only and has no activity field, so the view is kept
        // solely in view7f0905c2 for unbinding.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChannelSetActivity target = this.target;
        // The check and the nulling that follows make unbind a one-shot call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvAddGoods = null;
        target.tvSubmit = null;

        view7f090605.setOnClickListener(null);
        view7f090605 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
