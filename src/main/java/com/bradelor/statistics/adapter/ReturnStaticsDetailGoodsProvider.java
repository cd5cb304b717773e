package com.bradelor.statistics.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.ReturnStatisticsGoods;

/**
 * Renders ReturnStatisticsGoods nodes as view type 1, matching getItemType in
 * ReturnStatisticsDetailAdapter.
 */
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
    public void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        if (baseNode instanceof ReturnStatisticsGoods) {
            ReturnStatisticsGoods t = (ReturnStatisticsGoods) baseNode;
            // Each cell holds two lines. Quantity and unit are joined with no separator, so 3 and
            // "box" show as "3box".
            baseViewHolder.setText(R.id.tv_goods, t.goods_name + "\n" + t.specs)
                    .setText(R.id.tv_price, t.goods_price + "\n" + t.quantity + t.unit_name)
                    .setText(R.id.tv_amt, t.goods_money + "\n" + t.refund_type);
        }
    }
}
