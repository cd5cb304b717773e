/*
 * Shows one HistoryGoods entry per row: creation time, goods count, model info and a price column.
 */
package com.bradelor.sale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.sale.bean.HistoryGoods;

import java.util.List;

public class SaleHistoryAdapter extends BaseQuickAdapter<HistoryGoods, BaseViewHolder> {
    public SaleHistoryAdapter(List<HistoryGoods> data) {
        super(R.layout.item_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryGoods item) {
        // The price column shows left_num when it is non-null and falls back to goods_price only
        // when left_num is null. An empty left_num still wins over goods_price.
        helper.setText(R.id.tv_time, item.create_at)
                .setText(R.id.tv_num, item.goods_num)
                .setText(R.id.tv_model, item.info)
                .setText(R.id.tv_price, item.left_num == null ? item.goods_price : item.left_num);
    }

}
