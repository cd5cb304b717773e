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
        holder.setText(2131298632, item.depot_name);
        // Name and spec are joined with no separator, e.g. "Cola" and "500ml" give "Cola500ml". A
        // null field prints as "null".
        holder.setText(2131298111, item.goods_name + item.specs);
        holder.setText(2131298633, item.balance_count_text);
        holder.setText(2131298641, item.min_goods_value_text);
    }
}
