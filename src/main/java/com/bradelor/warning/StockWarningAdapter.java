/*
 * Fills each item_stock_warning row from a StockWarningBean.DataBean with depot name, goods, stock
 * count text and warning threshold text; rows have no click handling.
 */
package com.bradelor.warning;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.StockWarningBean;

public class StockWarningAdapter extends SingleRecyclerAdapter<StockWarningBean.DataBean> implements LoadMoreModule {
    public StockWarningAdapter() {
        super(R.layout.item_stock_warning);
    }

    @Override
    public void convert(MultipleViewHolder holder, StockWarningBean.DataBean item) {
        holder.setText(R.id.tv_stock_name, item.depot_name);
        // Name and specs are joined with no separator, so "Cola" and "500ml" show as "Cola500ml".
        holder.setText(R.id.tv_goods, item.goods_name + item.specs);
        holder.setText(R.id.tv_stock_num, item.balance_count_text);
        holder.setText(R.id.tv_stock_warning, item.min_goods_value_text);
    }
}
