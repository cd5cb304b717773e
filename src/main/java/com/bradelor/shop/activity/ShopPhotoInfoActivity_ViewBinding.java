/*
 * Connects ShopPhotoInfoActivity to its layout. It looks up the list and the share button into the
 * activity's fields, and routes clicks on the share, back, prev and next views to the activity's
 * onClick through debounced listeners. Each clicked view is kept in a field so unbind can remove
 * its listener. unbind may run once, after which the activity's view fields are null.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class ShopPhotoInfoActivity_ViewBinding implements Unbinder {
    public ShopPhotoInfoActivity target;

    /**
     * Held only so unbind can clear the listeners set here.
     */
    public View view7f0908ee;
    public View view7f0905c2;
    public View view7f0902dc;
    public View view7f0902f6;

    public ShopPhotoInfoActivity_ViewBinding(final ShopPhotoInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field when the layout lacks the id, so a
        // missing view fails at binding rather than at first use.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
        view7f0908ee = view;
        // Debounced listener: further clicks arriving before the first has been handled are
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prev, "method 'onClick'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
        view7f0902f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopPhotoInfoActivity target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.btnShare = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the finished activity.
        view7f0908ee.setOnClickListener(null);
        view7f0908ee = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
    }
}
