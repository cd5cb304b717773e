/*
 * Connects a PreGoodsFragment to its layout: four views go into its fields, and taps on tv_add and
 * tv_total both call its click method. The two clickable views are kept in fields so that unbind
 * can detach their listeners after clearing the target's view fields.
 */
package com.bradelor.yuncunhuo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsFragment_ViewBinding implements Unbinder {
    public PreGoodsFragment target;

    /**
     * These hold the tv_add and tv_total views respectively, only so that unbind can remove their
     * listeners.
     */
    public View view2131297797;
    public View view2131298142;

    @UiThread
    public PreGoodsFragment_ViewBinding(final PreGoodsFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.mTvClientName, "field 'mTvClientName'", TextView.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRView'", RecyclerView.class);
        // bottomView is looked up without a type check because its field is a plain View.
        target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
        view2131297797 = view;
        // DebouncingOnClickListener drops a tap that comes right after another, so a double tap
        // does not launch a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total, "method 'click'");
        view2131298142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PreGoodsFragment target = this.target;
        // Unbinding twice throws, since the first call nulls target along with both view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.mTvClientName = null;
        target.mRView = null;
        target.bottomView = null;

        view2131297797.setOnClickListener(null);
        view2131297797 = null;
        view2131298142.setOnClickListener(null);
        view2131298142 = null;
    }
}
