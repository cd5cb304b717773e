/*
 * Binds the numeric columns of the same StockChangeBean rows that the left adapter shows: price,
 * opening and closing counts and amounts, and the net change. It stripes rows with the same
 * white/grey rule, so both halves of a row at one position get the same shade.
 */
package com.bradelor.cangku.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.cangku.bean.StockChangeBean;

import org.jetbrains.annotations.NotNull;

public class StockChangeRightAdapter extends BaseQuickAdapter<StockChangeBean.RowsBean, BaseViewHolder> implements LoadMoreModule {



    public StockChangeRightAdapter() {
        super(R.layout.item_stock_change_right);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, StockChangeBean.RowsBean item) {
        // Each value is shown as the raw string from the server, so nothing is parsed, rounded or
        // summed here.
        holder.setText(R.id.tv_price, item.goods_price)
                .setText(R.id.tv_qimo_curr, item.qimo_count)
                .setText(R.id.tv_qichu_curr, item.qichu_count)
                .setText(R.id.tv_qichu_amount, item.qichu_money)
                .setText(R.id.tv_qimo_amount, item.qimo_money)
                .setText(R.id.tv_change_total, item.change_total);

        int position = holder.getLayoutPosition();

        // The colour is set in both branches because a recycled holder would otherwise keep the
        // previous row's background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }
    }


}
