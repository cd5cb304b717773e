package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.CangKubean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Warehouses and vehicles: name, kind (depot_type "1" is a warehouse), driver and whether orders
 * are stopped.
 */
public class StockAdapter extends BaseQuickAdapter<CangKubean, BaseViewHolder> {

    public StockAdapter() {
        super(R.layout.item_stock);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CangKubean item) {
        boolean isDepot = "1".equals(item.depot_type);
        holder.setText(R.id.tv_name, item.depot_name)
                .setText(R.id.tv_type, isDepot ? "仓库" : "车辆")
                .setText(R.id.tv_driver, isDepot ? "" : item.driver_name)
                .setText(R.id.tv_status, "1".equals(item.is_close) ? "停单" : "开单");
    }
}
