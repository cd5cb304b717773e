/*
 * Lists a sale order's amount rows as the title plus a colon, followed by the amount. Rows are
 * dark grey by default and lighter grey when type is above 0. One specific title is drawn in red,
 * overriding the type colour.
 */
package com.bradelor.deliveryorder.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.sale.bean.SaleOrderInfo;

import org.jetbrains.annotations.NotNull;

public class BillMoneyAdapter extends BaseQuickAdapter<SaleOrderInfo.ArrOrderAmountBean, BaseViewHolder> {
    public BillMoneyAdapter() {
        super(R.layout.item_bill_info_head_money);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SaleOrderInfo.ArrOrderAmountBean bean) {
        int color = Color.parseColor("#333333");

        if (bean.type > 0) {
            color = Color.parseColor("#666666");
        }
        // title must be non-null here, because equals is called on it.
        if (bean.title.equals("优惠金额")) {
            color = Color.RED;
        }

        helper.setText(R.id.tv_title, bean.title + "：")
                .setText(R.id.tv_amount, bean.amount)
                .setTextColor(R.id.tv_title, color)
                .setTextColor(R.id.tv_amount, color);
    }
}
