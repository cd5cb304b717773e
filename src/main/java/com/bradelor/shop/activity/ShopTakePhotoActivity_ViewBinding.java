/*
 * Binds ShopTakePhotoActivity's grid, note field and submit button from the inflated layout, and
 * routes clicks on the submit button, both toolbar icons and the share text to its onViewClicked.
 * unbind reverses this by nulling the activity fields and removing the listeners, and may run only
 * once.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ShopTakePhotoActivity_ViewBinding implements Unbinder {
    public ShopTakePhotoActivity target;

    /**
     * Views that got a click listener, kept so unbind can detach it from each.
     */
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0905c4;
    public View view7f090699;

    public ShopTakePhotoActivity_ViewBinding(final ShopTakePhotoActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description when the layout lacks the id or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'recyclerView'", RecyclerView.class);
        target.etLog = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etLog'", EditText.class);
        // The submit button is both stored in mBtn and given a listener, so it is found once and
        // cast separately.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn_submit, "field 'mBtn'", Button.class);
        view7f090075 = view;
        // DebouncingOnClickListener ignores a click that follows another bound click too quickly,
        // which blocks double submits and double shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view7f090699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopTakePhotoActivity target = this.target;
        // A second unbind throws instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to views so they can be released with the layout.
        target.recyclerView = null;
        target.etLog = null;
        target.mBtn = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f090699.setOnClickListener(null);
        view7f090699 = null;
    }
}
