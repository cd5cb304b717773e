/*
 * Binds one row per salesperson in the return statistics load-more list, showing the name, the
 * return count and the returned money straight from ReturnStatistics with no formatting.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.ReturnStatistics;

import org.jetbrains.annotations.NotNull;

/**
 * 退货统计 业务员
 */
public class StaffReturnStatisticsAdapter extends BaseQuickAdapter<ReturnStatistics, BaseViewHolder> implements
        LoadMoreModule {
    public StaffReturnStatisticsAdapter() {
        super(R.layout.template_item_return_staff);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReturnStatistics returnStatistics) {
        holder.setText(R.id.tv_username, returnStatistics.user_name)
                .setText(R.id.tv_quantity, returnStatistics.count)
                .setText(R.id.tv_amt, returnStatistics.money);
    }
}
