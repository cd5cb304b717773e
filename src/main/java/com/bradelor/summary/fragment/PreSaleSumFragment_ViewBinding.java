/*
 * Binds a PreSaleSumFragment's views from an inflated layout and clears them again. The
 * constructor finds each required view under source and stores it in the matching fragment field.
 * Clickable views also get a debouncing listener that forwards the click to the fragment's one
 * onClick, and they are kept in this object's own fields so unbind can detach them later. unbind
 * is meant to run once after construction; a second call throws because target is already null by
 * then.
 */
package com.bradelor.summary.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreSaleSumFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. It is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    public PreSaleSumFragment target;

    /**
     * These seven fields hold only the views that got a click listener, so that unbind can remove
     * each listener again.
     */
    public View view7f090729;
    public View view7f090846;
    public View view7f090842;
    public View view7f0909b7;
    public View view7f09097b;
    public View view7f0906fd;
    public View view7f0908da;

    /**
     * The description strings go into Butterknife's error message when a view is missing under
     * source or has the wrong type.
     */
    public PreSaleSumFragment_ViewBinding(final PreSaleSumFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_from, "field 'tvFrom' and method 'onClick'");
        target.tvFrom = Utils.castView(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
        view7f090729 = view;
        // The debouncing listener ignores rapid repeat taps, and it passes the tapped view along
        // because all seven clickable views share the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClick'");
        target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        view7f090846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus' and method 'onClick'");
        target.tvPayStatus = Utils.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        view7f090842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
        target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
        view7f0909b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f09097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvLeft gets a field but no listener, so no view field is kept for it.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onClick'");
        target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        view7f0906fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recyclerView and swipeRefresh are likewise field-only, so unbind just nulls them on the
        // fragment.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // tv_get is bound only for its click and gets no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is read into a local and then cleared before anything else. A second call
        // therefore fails fast instead of touching the fields again.
        PreSaleSumFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view hierarchy that was bound.
        target.tvFrom = null;
        target.tvPayType = null;
        target.tvPayStatus = null;
        target.tvUser = null;
        target.tvTime = null;
        target.tvLeft = null;
        target.tvDriver = null;
        target.recyclerView = null;
        target.swipeRefresh = null;

        // The anonymous listeners capture the fragment, so detaching them stops the views from
        // keeping it reachable. Each view field is then nulled as well.
        view7f090729.setOnClickListener(null);
        view7f090729 = null;
        view7f090846.setOnClickListener(null);
        view7f090846 = null;
        view7f090842.setOnClickListener(null);
        view7f090842 = null;
        view7f0909b7.setOnClickListener(null);
        view7f0909b7 = null;
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f0906fd.setOnClickListener(null);
        view7f0906fd = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
