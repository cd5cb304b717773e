/*
 * Binds the left column of a ranked table: each row shows its sort rank in txtNo and, depending on
 * type, a class or brand name.
 */
package com.bradelor.profit.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.profit.bean.ProfitBrandBean;

public class ProfitBrandLeftAdapter extends BaseQuickAdapter<ProfitBrandBean.ListBean, BaseViewHolder> {
    /**
     * Set once at construction; 1 selects class_name, and any other value selects brand_name.
     */
    public int type;
    public ProfitBrandLeftAdapter(int type) {
        super(R.layout.item_profit_sku_left);
        this.type=type;
    }

    @Override
    public void convert(BaseViewHolder vh, ProfitBrandBean.ListBean item) {
        vh.setText(R.id.txtNo,""+item.sort)
                .setText(R.id.txt,type==1?item.class_name:item.brand_name);

        // Ranks 1, 2 and 3 each get their own colour and every other rank a shared default;
        // setting a colour in every case keeps a recycled row from carrying over a top-rank
        // colour.
        switch (item.sort) {
            case 1:
                vh.setTextColor(R.id.txtNo, Color.parseColor("#FF3841"));
                break;
            case 2:
                vh.setTextColor(R.id.txtNo, Color.parseColor("#FF9C05"));
                break;
            case 3:
                vh.setTextColor(R.id.txtNo, Color.parseColor("#349DFF"));
                break;
            default:
                vh.setTextColor(R.id.txtNo, Color.parseColor("#333333"));
                break;
        }

    }
}
