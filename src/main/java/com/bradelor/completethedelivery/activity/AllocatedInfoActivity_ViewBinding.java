/*
 * Binds AllocatedInfoActivity's views by id and routes clicks on four views to its onClick,
 * undoing both in unbind. The constructor fills the activity's three view fields and keeps each
 * clickable view in a field of its own, because unbind needs those references to remove the
 * listeners. unbind nulls the target first, so it works once; a second call throws
 * IllegalStateException.
 */
package com.bradelor.completethedelivery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AllocatedInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    public AllocatedInfoActivity target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f090668;
    public View view7f090956;

    /**
     * Utils.findRequiredView throws when an id is missing from source, so a layout lacking any of
     * these ids fails here rather than later in the activity.
     */
    public AllocatedInfoActivity_ViewBinding(final AllocatedInfoActivity target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view in turn.
        View view;
        target.tvAllcatedNum = Utils.findRequiredViewAsType(source, R.id.tv_allcated_num, "field 'tvAllcatedNum'", TextView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view7f0905c2 = view;
        // The debouncing wrapper filters rapid repeated taps and passes the tapped view on, so the
        // activity's switch can tell the source by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_12 is the view that triggers subOrderApply through the activity's onClick.
        view = Utils.findRequiredView(source, R.id.tv_12, "method 'onClick'");
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the target usable for clearing after the field is nulled.
        AllocatedInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllcatedNum = null;
        target.srlContent = null;
        target.recyclerView = null;

        // Each listener's anonymous class captures target, so removing it drops the view's path
        // back to the activity.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
    }
}
