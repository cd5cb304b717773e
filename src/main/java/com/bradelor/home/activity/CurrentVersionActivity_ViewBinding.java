/*
 * Connects a CurrentVersionActivity to its inflated layout: the constructor fills
 * target.recyclerView and puts a debounced listener on the toolbar_left view that forwards to
 * target.click(v). It keeps that view in a field so unbind() can detach the listener after
 * clearing the target's field.
 */
package com.bradelor.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

/**
 * Binds the recycler view and sends clicks on R.id.finish to click(v). unbind() undoes both and may
 * run only once.
 */
public class CurrentVersionActivity_ViewBinding implements Unbinder {
    public CurrentVersionActivity target;

    public View view7f0905c2;

    public CurrentVersionActivity_ViewBinding(final CurrentVersionActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        view7f0905c2 = view;
        // The listener calls the captured constructor parameter, not this.target, so it keeps
        // working after unbind() until the listener itself is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        CurrentVersionActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
