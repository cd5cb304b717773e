/*
 * Lists cost entries in the same row layout as the arrears list. funds_type goes where the bill
 * code would, the check icon comes from isChosed, and rows alternate white and light grey.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.sale.bean.CostBean;

public class ChoseCostAdapter extends BaseQuickAdapter<CostBean, BaseViewHolder> {
    public ChoseCostAdapter() {
        // No child click view is registered here, so icon taps are not reported on their own.
        super(R.layout.item_chose_arrears);
    }

    @Override
    public void convert(BaseViewHolder helper, CostBean item) {
        helper.setText(R.id.tv_order_code, item.funds_type)
                .setText(R.id.tv_shoud_num, item.left_amount)
                .setText(R.id.tv_info, item.remark)
                .setImageResource(R.id.iv_chose, item.isChosed ? R.mipmap.checkbox_s : R.mipmap.checkbox_n);

        helper.itemView.setBackgroundColor(helper.getLayoutPosition()%2==0?Color.WHITE:Color.parseColor("#F7F7F7"));
    }
}
