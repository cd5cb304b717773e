/*
 * Draws the view-type-1 nodes, the returned goods lines, as three two-line cells: name over specs,
 * price over quantity with unit, and money over refund type. Nodes that are not
 * ReturnStatisticsGoods are skipped.
 */
package com.bradelor.statistics.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.ReturnStatisticsGoods;

public class ReturnStaticsDetailGoodsProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_item_return_goods;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable BaseNode node) {
        if (node instanceof ReturnStatisticsGoods) {
            ReturnStatisticsGoods goods = (ReturnStatisticsGoods) node;
            // Quantity and unit are joined with no space, so a quantity of 3 with unit "box" shows
            // as "3box" under the price.
            holder.setText(R.id.tv_goods, goods.goods_name + "\n" + goods.specs)
                    .setText(R.id.tv_price, goods.goods_price + "\n" + goods.quantity + goods.unit_name)
                    .setText(R.id.tv_amt, goods.goods_money + "\n" + goods.refund_type);
        }
    }
}
