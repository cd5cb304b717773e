/*
 * Shows the goods lines of one inventory check. Each cell stacks two values with a newline: name
 * over spec, and counted quantity over book stock. The difference follows in a third cell.
 */
package com.bradelor.cangku.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;

import org.jetbrains.annotations.NotNull;

public class StockCheckDetailAdapter extends BaseQuickAdapter<CarInventoryDetailBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    public StockCheckDetailAdapter() {
        super(R.layout.item_stock_check_detail);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CarInventoryDetailBean.GoodsListBean item) {
        // String concatenation turns a null field into the text "null" rather than failing; for
        // example, a missing spec shows as "Cola\nnull".
        holder.setText(R.id.tv_goodsname, item.goods_name + "\n" + item.specs)
                .setText(R.id.tv_order_time, item.check_num + "\n" + item.stock_num)
                .setText(R.id.tv_diff_num, item.diff_num);

    }


}
