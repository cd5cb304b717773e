/*
 * Connects PreGoodsTotalActivity's name label, totals and two list views to the layout, and sends
 * back and more taps to its click method. Views are resolved in order from the source view, and
 * any missing id or wrong type fails the bind immediately. unbind nulls the activity's fields,
 * removes both listeners and may be called only once.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsTotalActivity_ViewBinding implements Unbinder {
    public PreGoodsTotalActivity target;

    public View viewBack;
    public View viewMore;

    public PreGoodsTotalActivity_ViewBinding(final PreGoodsTotalActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is absent or the view is not the declared TextView or
        // RecyclerView.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRViewGoods = Utils.findRequiredViewAsType(source, R.id.r_view_goods, "field 'mRViewGoods'", RecyclerView.class);
        target.mRViewRecode = Utils.findRequiredViewAsType(source, R.id.r_view_recode, "field 'mRViewRecode'", RecyclerView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        target.mTvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'mTvAlready'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        // back and more only carry listeners, so they are fetched untyped and kept just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        viewBack = view;
        // The debouncing listener ignores a tap that arrives before the previous click has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'click'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreGoodsTotalActivity target = this.target;
        // A null target means unbind already ran, and a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mRViewGoods = null;
        target.mRViewRecode = null;
        target.mTvSum = null;
        target.mTvAlready = null;
        target.mTvTotal = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
