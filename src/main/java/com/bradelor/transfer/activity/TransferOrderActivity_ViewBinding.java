/*
 * Links TransferOrderActivity to its layout. Each annotated field is looked up in the source view
 * and cast to its type, and six clickable views get debouncing listeners that all forward to
 * onViewClicked. The six view fields keep those views so that unbind can detach their listeners
 * later. unbind can run only once: it clears the activity's view fields, removes the listeners and
 * drops every reference it holds.
 */
package com.bradelor.transfer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class TransferOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views. unbind sets it to null, which marks the binding as
     * cleared.
     */
    public TransferOrderActivity target;

    public View view7f09093a;
    public View view7f09070f;
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f0908da;

    public TransferOrderActivity_ViewBinding(final TransferOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout.
        // A layout change therefore fails here, during binding, rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f09093a = view;
        // DebouncingOnClickListener ignores a click that comes right after another handled click,
        // so a double tap does not open two dialogs or screens.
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
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRView'", RecyclerView.class);
        // btnView is kept as a plain View because the activity only changes its visibility.
        target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_left, iv_right and tv_search have no field in the activity. Only the listener is
        // bound, and the view is kept so unbind can remove it.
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
    public void unbind() {
        TransferOrderActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer hold the layout.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.swipeRefreshLayout = null;
        target.mRView = null;
        target.btnView = null;
        target.mBtn = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
