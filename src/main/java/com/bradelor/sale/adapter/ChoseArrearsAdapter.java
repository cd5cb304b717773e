/*
 * Binds customer arrears rows into a checkable list: each row shows the bill code, outstanding
 * amount and remark, draws a ticked or empty box from isChosed, and alternates white and light
 * grey backgrounds by layout position.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.sale.bean.CustArrearsBean;

public class ChoseArrearsAdapter extends BaseQuickAdapter<CustArrearsBean, BaseViewHolder> {
    public ChoseArrearsAdapter() {
        super(R.layout.item_chose_arrears);
        // convert only reads isChosed, so flipping it is left to whoever handles this child click.
        addChildClickViewIds(R.id.iv_chose);
    }

    @Override
    public void convert(BaseViewHolder helper, CustArrearsBean item) {
        helper.setText(R.id.tv_order_code, item.bill_code)
                .setText(R.id.tv_shoud_num, item.left_amount)
                .setText(R.id.tv_info, item.remark)
                .setImageResource(R.id.iv_chose, item.isChosed ? R.mipmap.checkbox_s : R.mipmap.checkbox_n);

        helper.itemView.setBackgroundColor(helper.getLayoutPosition()%2==0?Color.WHITE:Color.parseColor("#F7F7F7"));
    }
}
