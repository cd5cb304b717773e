/*
 * Butter Knife binding for VisitPathActivity. The constructor finds each view in source, casts it
 * into the activity's field, and attaches debounced click listeners that send tvName, tvDate,
 * btnSearch and iv_left clicks to the activity's onClick. The four view fields keep the clickable
 * views so that unbind can detach their listeners. unbind clears the activity's view fields and
 * may run only once.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class VisitPathActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public VisitPathActivity target;

    /**
     * Each of these holds a clickable view whose listener unbind removes; iv_left has no activity
     * field, so only its field here keeps a reference to it.
     */
    public View view2131298287;
    public View view2131297992;
    public View view2131296406;
    public View view2131297730;

    public VisitPathActivity_ViewBinding(final VisitPathActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is missing from source, so every bound id
        // must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", DrawableTextView.class);
        view2131298287 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        view2131297992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // iv_left gets only a click handler and no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VisitPathActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etName = null;
        target.tvDate = null;
        target.btnSearch = null;
        target.rcv = null;
        target.swipe = null;

        // Removing the listeners drops the views' references to the activity.
        view2131298287.setOnClickListener(null);
        view2131298287 = null;
        view2131297992.setOnClickListener(null);
        view2131297992 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
