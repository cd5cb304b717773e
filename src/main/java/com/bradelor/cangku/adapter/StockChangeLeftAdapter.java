/*
 * Binds stock-change rows into the left-hand column of a two-part table, showing only the goods
 * name and the brand. Rows are shaded by their position in the list. LoadMoreModule adds the
 * paging footer from BaseQuickAdapter.
 */
package com.bradelor.cangku.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.cangku.bean.StockChangeBean;

import org.jetbrains.annotations.NotNull;

public class StockChangeLeftAdapter extends BaseQuickAdapter<StockChangeBean.RowsBean, BaseViewHolder> implements LoadMoreModule {


    public StockChangeLeftAdapter() {
        super(R.layout.item_stock_change_left);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, StockChangeBean.RowsBean item) {
        holder.setText(R.id.tv_goodsname, item.goods_name)
                .setText(R.id.tv_specs, item.brand_name);
        int position = holder.getLayoutPosition();

        // Zebra striping by layout position: positions 0, 2, 4 are white and odd positions light
        // grey. Both branches set a colour because recycled holders keep the previous background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }
    }


}
