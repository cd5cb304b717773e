/*
 * Binds BrandGoods rows to the item_apply_brand layout, showing each brand's name and total money,
 * with the one label row that the code singles out drawn in a darker gray than the rest.
 */
package com.bradelor.carstorage;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.carstorage.bean.BrandGoods;

public class ApplyBrandAdapter extends BaseQuickAdapter<BrandGoods, BaseViewHolder> {

    public ApplyBrandAdapter() {
        super(R.layout.item_apply_brand);

    }

    @Override
    public void convert(BaseViewHolder holder, BrandGoods goods) {
        int textColor;
        // equals is called on brandName, so a null name throws here; the matching row gets #333333
        // for both texts and every other row gets #666666.
        if (goods.brandName.equals("合计")){
            textColor = Color.parseColor("#333333");
        }else {
            textColor = Color.parseColor("#666666");
        }
        holder.setText(R.id.tv_name, goods.brandName)
                .setText(R.id.tv_money, goods.totalMoney)
                .setTextColor(R.id.tv_money, textColor)
                .setTextColor(R.id.tv_name, textColor);
    }
}
