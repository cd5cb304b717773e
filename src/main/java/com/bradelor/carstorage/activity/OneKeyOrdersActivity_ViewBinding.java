/*
 * Connects OneKeyOrdersActivity's bound fields to the views in source by ID and sends clicks from
 * seven views to the activity's click method. The constructor looks up every view, assigns the
 * typed fields and installs the listeners, keeping each clicked view in a field. unbind uses those
 * fields to detach the listeners, clears the activity's view fields and may run only once.
 */
package com.bradelor.carstorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OneKeyOrdersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public OneKeyOrdersActivity target;

    /**
     * Each view field holds one clicked view, assigned right after its lookup, for example the
     * tv_time_start view here; only unbind reads them.
     */
    public View view7f090934;
    public View view7f09070a;
    public View view7f09093b;
    public View view7f0900da;
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0908da;

    public OneKeyOrdersActivity_ViewBinding(final OneKeyOrdersActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one step; the string names the field in the message raised if the
        // lookup fails.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Views that are both fields and click targets are first fetched as plain View and then
        // cast, so the same reference can receive a listener.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'click'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        view7f090934 = view;
        // Every listener forwards to target.click; target is final so the anonymous class can
        // reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'click'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'mTvState' and method 'click'");
        target.mTvState = Utils.castView(view, R.id.tv_state, "field 'mTvState'", TextView.class);
        view7f09093b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mEtKEy = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKEy'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCheckAll' and method 'click'");
        target.mCheckAll = Utils.castView(view, R.id.ck_all, "field 'mCheckAll'", CheckBox.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // title_bar_close and tv_search only receive a listener and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.title_bar_close, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OneKeyOrdersActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
        target.swipeRefreshLayout = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.mTvState = null;
        target.mEtKEy = null;
        target.mCheckAll = null;
        target.mRView = null;
        target.mBtn = null;

        // Removing each listener releases the anonymous class, which holds the activity through
        // target.
        view7f090934.setOnClickListener(null);
        view7f090934 = null;
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f09093b.setOnClickListener(null);
        view7f09093b = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
