/*
 * Binds the overview screen's views into a PreGoodsOverActivity and sends taps on the time field,
 * the back icon and the tv_find view to its OnClick handler. The constructor looks up each view in
 * the given source view and keeps the three clickable views in fields, so unbind can later detach
 * their listeners. unbind may run only once per binding; it nulls the activity's view fields so
 * the views can be released with the layout.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsOverActivity_ViewBinding implements Unbinder {
    public PreGoodsOverActivity target;

    public View viewTvTime;
    public View viewBack;
    public View viewTvDetail;

    public PreGoodsOverActivity_ViewBinding(final PreGoodsOverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, so a layout change fails at bind time rather than later.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // The tv_time view is both stored as mTvTime and made clickable, so it is fetched once
        // untyped and then cast.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRView = Utils.findRequiredViewAsType(source, R.id.r_view, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find, "method 'OnClick'");
        // Holds the tv_find view despite its field name; unbind uses it to remove that view's
        // listener.
        viewTvDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreGoodsOverActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.mTvClientName = null;
        target.tvTitleName = null;
        target.mTvTime = null;
        target.mRView = null;

        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTvDetail.setOnClickListener(null);
        viewTvDetail = null;
    }
}
