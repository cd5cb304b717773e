/*
 * Binds the activity's views and clicks using ButterKnife. The constructor looks up each view in
 * source by id, stores it in the target's field, and sends clicks from six views to onViewClicked
 * through debouncing listeners. Each clickable view is also kept in one of the numbered fields so
 * that unbind can detach its listener. unbind clears all of this once; a second call throws.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DispatchPreCheckActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where null marks the bindings as cleared.
     */
    public DispatchPreCheckActivity target;

    /**
     * One field per clickable view: tv_time, tv_staff, cb_choose, left, refresh and btn, in the
     * order they are assigned below.
     */
    public View view2131298683;
    public View view2131298608;
    public View view2131296432;
    public View view2131297730;
    public View view2131297939;
    public View view2131296373;

    public DispatchPreCheckActivity_ViewBinding(final DispatchPreCheckActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the layout lacks this id; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131298683 = view;
        // A debouncing listener drops a click that arrives before the previous one has been
        // handled, so one tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
        target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        view2131298608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The CheckBox toggles before its click listener runs, so onViewClicked reads the new
        // checked state.
        view = Utils.findRequiredView(source, R.id.cb_choose, "field 'cbChoose' and method 'onViewClicked'");
        target.cbChoose = Utils.castView(view, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only bound: the typed lookup casts them, and no listener is set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // Bound as plain View with no cast, since the activity only changes their visibility.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // left and refresh have no activity field; they are kept here only so unbind can remove
        // their listeners.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DispatchPreCheckActivity target = this.target;
        // Clearing target first makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvStaff = null;
        target.cbChoose = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.viewLine = null;
        target.btnView = null;
        target.btn = null;

        // Removes each listener so the views no longer refer back to the activity.
        view2131298683.setOnClickListener(null);
        view2131298683 = null;
        view2131298608.setOnClickListener(null);
        view2131298608 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131297939.setOnClickListener(null);
        view2131297939 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}
