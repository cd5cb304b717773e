/*
 * Shows a checkable list of GoodsClass entries in the item_checked layout, with each row's
 * class_name in txt and a selected or unselected image chosen from the item's isChosed flag.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.goods.bean.GoodsClass;

import java.util.List;

public class ChoseGoodsClassAdapter extends BaseQuickAdapter<GoodsClass, BaseViewHolder> {
    public ChoseGoodsClassAdapter(List<GoodsClass> data) {
        super(R.layout.item_checked, data);
    }

    @Override
    public void convert(BaseViewHolder vh, GoodsClass item) {
        vh.setText(R.id.txt, item.class_name)
                .setImageResource(R.id.img, item.isChosed? R.mipmap.registerselected : R.mipmap.registernotselected);

    }
}
