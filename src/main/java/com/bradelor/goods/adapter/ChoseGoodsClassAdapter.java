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
     * be non-null. setPosition does not redraw the list.
     */
    public GoodsClass position;

    public ChoseGoodsClassAdapter(List<GoodsClass> list) {
        super(R.layout.item_chose_name, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodsClass goodsClass) {
        int i;
        GoodsClass goodsClass2 = this.position;
        if (goodsClass2 != null && goodsClass2.class_id.equals(goodsClass.class_id)) {
            i = Color.parseColor("#F3F3F3");
        } else {
            i = -1;
        }
        baseViewHolder.setText(R.id.tv_name, goodsClass.class_name).setBackgroundColor(R.id.ll, i);
    }

    public void setPosition(GoodsClass goodsClass) {
        this.position = goodsClass;
    }

    public GoodsClass getPosition() {
        return this.position;
    }
}
