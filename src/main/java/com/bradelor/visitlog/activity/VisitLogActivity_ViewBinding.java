/*
 * Binds VisitLogActivity's views and click handlers to its layout. The constructor finds each
 * required view in source, stores five of them in the activity's fields, and gives five more a
 * click listener that calls clickView. unbind undoes this and may run only once; the clickable
 * views are kept in fields so their listeners can be removed there.
 */
package com.bradelor.visitlog.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class VisitLogActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null afterward marks the bindings as already released.
     */
    public VisitLogActivity target;

    public View view7f0905c2;

    public View view7f0903f7;

    public View view7f090096;

    public View view7f090363;

    public View view7f090362;

    public VisitLogActivity_ViewBinding(final VisitLogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from source or has the wrong type; the
        // string names the field in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", TextView.class);
        target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // One local is reused for each clickable view, and each view is saved in its own field
        // before its listener is set.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'clickView'");
        view7f0905c2 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so quick repeated taps reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'clickView'");
        view7f0903f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'clickView'");
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_text_log, "method 'clickView'");
        view7f090363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'clickView'");
        view7f090362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        VisitLogActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's view fields are nulled; the views stay in the layout.
        target.tvTime = null;
        target.rcv = null;
        target.btnAudio = null;
        target.llBottom = null;
        target.swipe = null;

        // Listeners are removed before the fields are cleared, so the views no longer call back
        // into the activity.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0903f7.setOnClickListener(null);
        view7f0903f7 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
    }
}
