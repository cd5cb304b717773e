/*
 * Flat list of goods classes for picking one: the selected class's row is shaded grey and every
 * other row is white.
 */
package com.bradelor.goods.adapter;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.goods.bean.GoodsClass;

import java.util.List;

public class ChoseGoodsClassAdapter extends BaseQuickAdapter<GoodsClass, BaseViewHolder> {
    /**
     * The selection is matched by class_id, not by identity, so the selected class's class_id must
     * be non-null. setSelectedClass does not redraw the list.
     */
    public GoodsClass selectedClass;

    public ChoseGoodsClassAdapter(List<GoodsClass> list) {
        super(R.layout.item_chose_name, list);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsClass goodsClass) {
        int backgroundColor;
        GoodsClass selected = this.selectedClass;
        // Rows match the selection by class_id equality, not by object, and with no selection
        // every row is white.
        if (selected != null && selected.class_id.equals(goodsClass.class_id)) {
            backgroundColor = Color.parseColor("#F3F3F3");
        } else {
            backgroundColor = Color.WHITE;
        }
        holder.setText(R.id.tv_name, goodsClass.class_name).setBackgroundColor(R.id.ll, backgroundColor);
    }

    public void setSelectedClass(GoodsClass goodsClass) {
        this.selectedClass = goodsClass;
    }

    public GoodsClass getSelectedClass() {
        return this.selectedClass;
    }
}
