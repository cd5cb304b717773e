/*
 * Binds commission detail lines showing code, order amount, paid commission and date.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.CommissionInfoDetail;

public class CommissionStatisticsInfoAdapter extends BaseQuickAdapter<CommissionInfoDetail.ListsBean, BaseViewHolder> {


    public CommissionStatisticsInfoAdapter() {
        super(R.layout.item_commission_info);
    }

    @Override
    public void convert(BaseViewHolder helper, CommissionInfoDetail.ListsBean item) {
        helper.setText(R.id.tv_code, item.code)
                .setText(R.id.total, item.order_money)
                .setText(R.id.give_money, item.money)
                .setText(R.id.tv_date, item.create_at)
                .setVisible(R.id.tv_tag, item.type == 2);
    }
}
