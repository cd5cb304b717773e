package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.BreakageSummaryBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

/**
 * Loss summary: goods title (1) and one line a price (2), as BreakageOrderTotalPresent builds them.
 */
public class BreakageOrderTotalAdapter extends MultipleRecyclerAdapter {

    public BreakageOrderTotalAdapter() {
        addItemType(1, R.layout.item_transfer_order_detail_bottom);
        addItemType(2, R.layout.item_print_submit_detail);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (entity.getItemType() == 1) {
            holder.setGone(R.id.line_top, holder.getLayoutPosition() == 0)
                    .setText(R.id.tv_title, (CharSequence) entity.getField("item"));
        } else {
            BreakageSummaryBean.RowsBean.PriceListBean price = entity.getField("item");
            holder.setText(R.id.tv_price, price.goods_price)
                    .setText(R.id.tv_num, price.goods_num)
                    .setText(R.id.tv_total, price.total_price);
        }
    }
}
