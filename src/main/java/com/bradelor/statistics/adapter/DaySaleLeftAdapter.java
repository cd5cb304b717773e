/*
 * Shows each day-sale bean's employee name and total amount on rows striped by layout position,
 * with even positions white and odd positions #F0F0F0. DaySaleRightAdapter uses the same rule, so
 * rows at the same position in both lists share a colour.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.DaySaleBean;

public class DaySaleLeftAdapter extends BaseQuickAdapter<DaySaleBean, BaseViewHolder> {

    public DaySaleLeftAdapter() {
        super(R.layout.item_day_sale_left);
    }

    @Override
    public void convert(BaseViewHolder helper, DaySaleBean item) {
        helper.setText(R.id.tv_emp_name, item.user_name)
                .setText(R.id.tv_num, item.total_amount);

        int pos = helper.getLayoutPosition();
        helper.itemView.setBackgroundColor(pos % 2 == 0 ? Color.WHITE : Color.parseColor("#F0F0F0"));

    }
}
