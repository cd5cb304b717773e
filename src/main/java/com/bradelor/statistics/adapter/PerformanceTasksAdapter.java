/*
 * Shows paged performance targets per user with their rate, striping item_content white on even
 * adapter positions and #F7F7F7 on odd ones.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.PerformanceTask;

public class PerformanceTasksAdapter extends BaseQuickAdapter<PerformanceTask, BaseViewHolder> implements LoadMoreModule {

    public PerformanceTasksAdapter() {
        super(R.layout.item_performance_tasks);
    }

    @Override
    public void convert(BaseViewHolder helper, PerformanceTask item) {

        helper.setText(R.id.name, item.user_name)
                .setText(R.id.visit, TextUtils.isEmpty(item.target_amount) ? item.target_count : item.target_amount)
                .setText(R.id.prize, item.rate)
                .setText(R.id.sale, TextUtils.isEmpty(item.result_amount) ? item.result_count : item.result_amount);

        helper.setBackgroundColor(R.id.item_content, helper.getAdapterPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#F7F7F7"));
    }
}
