/*
 * Grid-cell adapter for visit images. convert sets no view, so every cell shows
 * item_visit_shop_image as inflated, whatever its string item is, null included.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

import java.util.List;

public class VisitShopImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VisitShopImageAdapter(List<String> data) {
        super(R.layout.item_visit_shop_image,data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
    }
}
