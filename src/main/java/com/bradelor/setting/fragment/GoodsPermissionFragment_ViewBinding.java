/*
 * Binds the fragment's layout views to its public fields by id, and sends clicks on the save
 * button and the three select-all images to target.onClick. Clicks go through ButterKnife's
 * debouncing listener, which ignores quick repeat clicks. unbind reverses the binding: it clears
 * the fields, removes the listeners and refuses a second call.
 */
package com.bradelor.setting.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class GoodsPermissionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    public GoodsPermissionFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    public View btnView;
    public View ivCheckView;
    public View ivCheckBrandView;
    public View ivCheckGoodsView;

    /**
     * findRequiredView throws when an id is missing from the layout, and the quoted field names
     * appear in that error message.
     */
    public GoodsPermissionFragment_ViewBinding(GoodsPermissionFragment target, View source) {
        this.target = target;

        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.cbAllNo = Utils.findRequiredViewAsType(source, R.id.cb_all_no, "field 'cbAllNo'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        // Every clickable view calls the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvClass = Utils.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_check_brand, "field 'ivCheckBrand' and method 'onClick'");
        target.ivCheckBrand = Utils.castView(view, R.id.iv_check_brand, "field 'ivCheckBrand'", ImageView.class);
        ivCheckBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcv_brand, "field 'rcvBrand'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_check_goods, "field 'ivCheckGoods' and method 'onClick'");
        target.ivCheckGoods = Utils.castView(view, R.id.iv_check_goods, "field 'ivCheckGoods'", ImageView.class);
        ivCheckGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsPermissionFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbAll = null;
        target.cbAllNo = null;
        target.btn = null;
        target.ivCheck = null;
        target.rcvClass = null;
        target.ivCheckBrand = null;
        target.rcvBrand = null;
        target.ivCheckGoods = null;
        target.rcvGoods = null;

        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        btnView.setOnClickListener(null);
        btnView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        ivCheckBrandView.setOnClickListener(null);
        ivCheckBrandView = null;
        ivCheckGoodsView.setOnClickListener(null);
        ivCheckGoodsView = null;
    }
}
