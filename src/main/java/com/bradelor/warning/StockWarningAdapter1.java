/*
 * Binds StockWarning items to stock_warning_adapter1 rows and colours the count and type by
 * warning type. Type 1 puts "<" before the threshold text and any other type puts ">" before it.
 */
package com.bradelor.warning;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.StockWarning;

public class StockWarningAdapter1 extends SingleRecyclerAdapter<StockWarning> implements LoadMoreModule {
    public StockWarningAdapter1() {
        super(R.layout.stock_warning_adapter1);
    }

    @Override
    public void convert(MultipleViewHolder holder, StockWarning item) {
        holder.setText(R.id.tv_stock_name, item.depot_name)
                .setText(R.id.tv_goods, item.goods_name + item.specs)
                .setText(R.id.tv_stock_num, item.balance_count_text)
                .setText(R.id.tv_type, item.type_name);
        // type 1 为缺货预警，其余为积压预警
        if (item.type == 1) {
            // For type 1 the count and type are shown in red with the scarce threshold, so a
            // threshold text of "10" reads "<10".
            int c = Color.parseColor("#FF3841");
            holder.setTextColor(R.id.tv_stock_num, c)
                    .setTextColor(R.id.tv_type, c)
                    .setText(R.id.tv_stock_warning, "<" + item.min_goods_value_scarce_text);
        } else {
            // Any type other than 1, including 0 or unknown values, takes green and the overstock
            // threshold after ">". Both branches set both colours, so a recycled row never keeps
            // the other branch's colour.
            int c = Color.parseColor("#0ECB35");
            holder.setTextColor(R.id.tv_stock_num, c)
                    .setTextColor(R.id.tv_type, c)
                    .setText(R.id.tv_stock_warning, ">" + item.min_goods_value_overstock_text);
        }
    }
}
