/*
 * Lists suppliers by name and tints the selected supplier's row light grey; setPosition records
 * the selection that convert compares against.
 */
package com.bradelor.buyer.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.List;

public class ChoseSupplierAdapter extends BaseQuickAdapter<SupplierSetBean, BaseViewHolder> {
    /**
     * Null means nothing is selected. Matching is by supp_id, so a different instance with the
     * same id still gets the highlight.
     */
    public SupplierSetBean selected;

    public ChoseSupplierAdapter(List<SupplierSetBean> data) {
        super(R.layout.item_left3, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SupplierSetBean item) {
        boolean isSelected = selected != null && selected.supp_id == item.supp_id;
        helper.setText(R.id.sku_tv, item.supp_name)
                .setBackgroundColor(R.id.ll, isSelected ? Color.parseColor("#F3F3F3") : Color.WHITE);
    }

    /**
     * Only stores the choice, and rows repaint on their next bind. The caller must notify the
     * adapter for the highlight to move.
     */
    public void setPosition(SupplierSetBean selected) {
        this.selected = selected;
    }
}
