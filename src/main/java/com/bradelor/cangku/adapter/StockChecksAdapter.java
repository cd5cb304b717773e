/*
 * Lists inventory-check records with depot name, status text, checker and creation time. It picks
 * the status badge background from the numeric status_type, separately from the status text shown
 * in the badge.
 */
package com.bradelor.cangku.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.carstorage.bean.CarInventoryBean;

import org.jetbrains.annotations.NotNull;

public class StockChecksAdapter extends BaseQuickAdapter<CarInventoryBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public StockChecksAdapter() {
        super(R.layout.item_car_check);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CarInventoryBean.DataBean item) {
        // The label text comes from verify_status_text, while its colour comes from status_type
        // below; the two fields are not checked against each other here.
        holder.setText(R.id.tv_dptname, item.depot_name)
                .setText(R.id.tv_status, item.verify_status_text)
                .setText(R.id.tv_executor, item.check_name)
                .setText(R.id.tv_item_time, item.create_at);
        // Values 1 to 4 each map to one drawable. Any other value sets no background, so the badge
        // keeps whatever background the view already had, including one left by a recycled row.
        switch (item.status_type) {
            case 1:
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_check_status1);
                break;
            case 2:
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_shape_order_status2);
                break;
            case 3:
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_shape_order_status3);
                break;
            case 4:
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_check_status4);
                break;

        }

    }


}
