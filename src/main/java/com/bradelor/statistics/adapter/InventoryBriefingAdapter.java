/*
 * Shows paged stock lines with name, specs and stock count; the price column puts sell_price above
 * balance_price with a line break between them. LoadMoreModule lets the list request further
 * pages.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.StockBriefing;

public class InventoryBriefingAdapter extends BaseQuickAdapter<StockBriefing.StockList, BaseViewHolder> implements LoadMoreModule {

    public InventoryBriefingAdapter() {
        super(R.layout.item_inventory_briefing);
    }

    @Override
    public void convert(BaseViewHolder helper, StockBriefing.StockList item) {
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_specification, item.specs)
                .setText(R.id.tv_factory_price, item.sell_price + "\n" + item.balance_price)
                .setText(R.id.tv_stock, item.goods_num);
    }
}
