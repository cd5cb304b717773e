/*
 * Binds each gift goods entry of a promotion phase to a row showing its name and quantity,
 * striping rows by position.
 */
package com.bradelor.promotion.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.promotion.bean.DetailInfo;

public class PromotionDetailGiftAdapter extends BaseQuickAdapter<DetailInfo.PhaseDataBean.GiveListBean, BaseViewHolder> {

    public PromotionDetailGiftAdapter() {
        super(R.layout.item_goods_gift);
    }

    @Override
    public void convert(BaseViewHolder holder, DetailInfo.PhaseDataBean.GiveListBean item) {
        holder.setText(R.id.tv_product_name, item.goods_name)
                .setText(R.id.tv_product_num, item.goods_num);
        // Even layout positions (0, 2, ...) get the light blue tint and odd ones white. Both
        // branches set a colour, so recycled views keep no stale background.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F3F6FF"));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }


    }
}
