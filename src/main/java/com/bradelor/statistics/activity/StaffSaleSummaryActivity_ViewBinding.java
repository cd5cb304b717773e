/*
 * Connects StaffSaleSummaryActivity to its layout. It looks up required views in source, writes
 * seven of them into the activity's fields, and sends clicks from seven views to target.onClick,
 * which tells them apart by id. Clickable views are also kept in fields here so unbind can detach
 * their listeners. unbind may run once after construction; it nulls the activity's fields, removes
 * the listeners and drops the stored views.
 */
package com.bradelor.statistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffSaleSummaryActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a second call is detected.
     */
    public StaffSaleSummaryActivity target;

    /**
     * There is one field per clicked view, named after its resource id. The ll_sort, tv_pre and
     * toolbar_left views can only be reached through these fields.
     */
    public View view7f09097b;
    public View view7f0908da;
    public View view7f0909a6;
    public View view7f0902f0;
    public View view7f0905c2;
    public View view7f0903e5;
    public View view7f090857;

    public StaffSaleSummaryActivity_ViewBinding(final StaffSaleSummaryActivity target, View source) {
        this.target = target;

        View view;
        // tv_time is both a field and a click source, so one lookup is cast for the field and also
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f09097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f0909a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivSort itself takes no clicks; taps on the surrounding ll_sort reach onClick, which
        // changes this icon.
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        // iv_pre and tv_pre both get listeners, and onClick handles both ids the same way, so
        // either one toggles the pre flag.
        view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onClick'");
        target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two lists are only bound here; the activity links their scrolling in initListener.
        target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
        target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
        view7f090857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSaleSummaryActivity target = this.target;
        // A second call throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvSearch = null;
        target.tvType = null;
        target.ivSort = null;
        target.ivPre = null;
        target.rcvLeft = null;
        target.rcvRight = null;

        // Each listener captures the activity, so it is detached from its view before that view
        // reference is dropped.
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
        view7f0909a6.setOnClickListener(null);
        view7f0909a6 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f090857.setOnClickListener(null);
        view7f090857 = null;
    }
}
