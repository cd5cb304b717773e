/*
 * Shows each goods entry of an order in three text cells: goods_name, goods_num and depot_num.
 */
package com.bradelor.deliveryorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.deliveryorder.bean.OrderGoodsInfo;

import org.jetbrains.annotations.NotNull;

public class DeliveryAdapter extends BaseQuickAdapter<OrderGoodsInfo.GoodsListBean, BaseViewHolder> {
    public DeliveryAdapter() {
        super(R.layout.item_delivery);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderGoodsInfo.GoodsListBean bean) {
    // The three values are shown as given, with no formatting or suffix.
    helper.setText(R.id.tv_goods,bean.goods_name)
            .setText(R.id.tv_goods_num,bean.goods_num)
            .setText(R.id.tv_goods_stock,bean.depot_num);
    }
}
