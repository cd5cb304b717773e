/*
 * Lists PerformanceCommission items in the item_performance_commission row layout through the
 * quick-adapter base class. The constructor hands over the starting list, which may be null.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.home.PerformanceCommission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PerformanceCommissionAdapter extends BaseQuickAdapter<PerformanceCommission, BaseViewHolder> {
    public PerformanceCommissionAdapter(@Nullable List<PerformanceCommission> data) {
        super(R.layout.item_performance_commission,data);}

    @Override
    public void convert(@NotNull BaseViewHolder holder, PerformanceCommission item) {
    }
}
