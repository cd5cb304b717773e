/*
 * Lists Brand names and marks chosen ones with a #F3F3F3 background. Unchosen rows are reset to
 * white so recycled views lose an earlier highlight.
 */
package com.bradelor.carstorage;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.yucunkuan.bean.Brand;

public class ReturnChoseBrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    public ReturnChoseBrandAdapter() {
        super(R.layout.item_brand_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.tv_brand, item.brand_name)
                .setBackgroundColor(R.id.ll_brand, item.isChosed ? Color.parseColor("#F3F3F3") : Color.WHITE);
    }
}
