/*
 * Connects a DeliveryOrderDialog to its inflated view. The constructor puts the list into
 * target.rcvList and gives the dismiss and OK views debouncing listeners that forward to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.bradelor.deliveryorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DeliveryOrderDialog_ViewBinding implements Unbinder {
    public DeliveryOrderDialog target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners.
     */
    public View view7f090668;
    public View view7f090808;

    public DeliveryOrderDialog_ViewBinding(final DeliveryOrderDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from the layout, so the layout must
        // contain rcv_list, tv_dismiss and tv_ok.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onViewClicked'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view7f090808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind stops at the check above.
        this.target = null;

        target.rcvList = null;

        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090808.setOnClickListener(null);
        view7f090808 = null;
    }
}
