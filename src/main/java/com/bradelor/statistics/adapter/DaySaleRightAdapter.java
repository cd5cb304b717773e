/*
 * Fills eight money columns, from sale_money to cash_amount, for each day-sale bean, striped white
 * and #F0F0F0 by layout position like DaySaleLeftAdapter.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.DaySaleBean;

public class DaySaleRightAdapter extends BaseQuickAdapter<DaySaleBean, BaseViewHolder> {

    public DaySaleRightAdapter() {
        super(R.layout.item_day_sale_right);
    }

    @Override
    public void convert(BaseViewHolder helper, DaySaleBean item) {
        int pos = helper.getLayoutPosition();
        helper.itemView.setBackgroundColor(pos % 2 == 0 ? Color.WHITE : Color.parseColor("#F0F0F0"));

        // The view ids do not follow the bean field names; for example, driver_money goes into
        // tv_sold and back_money into tv_ce. A column change must therefore be made in both the
        // layout and this mapping.
        helper.setText(R.id.tv_money, item.sale_money)
                .setText(R.id.tv_sold, item.driver_money)
                .setText(R.id.tv_dis, item.deposit_money)
                .setText(R.id.tv_top, item.goods_money)
                .setText(R.id.tv_pup, item.clear_money)
                .setText(R.id.tv_back_cuxiao, item.prize_amount)
                .setText(R.id.tv_ce, item.back_money)
                .setText(R.id.tv_cha, item.cash_amount);
    }
}
