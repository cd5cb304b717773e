/*
 * Binds AbnormalStatistics rows (name, phone and three count columns) into
 * item_abnormal_statistic_result and stripes them by position. LoadMoreModule adds the adapter
 * library's paging support.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.statistics.bean.AbnormalStatistics;

public class AbnormalStatisticsAdapter extends BaseQuickAdapter<AbnormalStatistics, BaseViewHolder> implements LoadMoreModule {
    public AbnormalStatisticsAdapter() {
        super(R.layout.item_abnormal_statistic_result);
    }

    @Override
    public void convert(BaseViewHolder helper, AbnormalStatistics item) {
        helper.setText(R.id.tvName, item.user_name)
                .setText(R.id.tvPhone, item.mobile)
                .setText(R.id.tvGo, item.attend)
                .setText(R.id.tvReport, item.photo)
                .setText(R.id.tvVisit, item.visit);
        // Even positions get white and odd ones the second colour; for example, position 0 is
        // white and position 1 uses the other colour.
        helper.setBackgroundColor(R.id.item_statistics, helper.getAdapterPosition() % 2 == 0 ?
                Color.WHITE : Color.parseColor("#F7F7F7"));
    }
}
