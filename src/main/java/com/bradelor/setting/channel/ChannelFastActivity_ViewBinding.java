/*
 * Binds the refresh layout, list and confirm button to the activity's fields, and routes clicks on
 * the confirm button and the back view to click through debouncing listeners. unbind nulls the
 * fields, removes both listeners, and throws IllegalStateException if it is called twice.
 */
package com.bradelor.setting.channel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ChannelFastActivity_ViewBinding implements Unbinder {
    public ChannelFastActivity target;

    /**
     * view7f090075 is the confirm button and view7f0905c2 is the back view; both are kept only to
     * remove their listeners in unbind.
     */
    public View view7f090075;
    public View view7f0905c2;

    public ChannelFastActivity_ViewBinding(final ChannelFastActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // back has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChannelFastActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.btn = null;

        // Removing the listeners drops their references to the activity before the stored views
        // are cleared.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
