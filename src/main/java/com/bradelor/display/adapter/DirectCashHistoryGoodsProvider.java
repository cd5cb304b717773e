/*
 * Draws one goods line under a direct cash history bill: name, quantity and money, on a background
 * that alternates by position. Nodes of any other class are left unbound.
 */
package com.bradelor.display.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.DirectCashHistoryGoods;

/**
 * 直接开兑历史 商品cell
 */
public class DirectCashHistoryGoodsProvider extends BaseNodeProvider {


    @Override
    public void convert(BaseViewHolder holder, BaseNode node) {
        if (node instanceof DirectCashHistoryGoods) {
            DirectCashHistoryGoods goods = (DirectCashHistoryGoods) node;
            // The background follows the row's adapter position in the whole list, title rows
            // included. Position 0 is grey, 1 is white, 2 is grey again, and so on.
            holder.setText(R.id.item_cash_title, goods.goods_name)
                    .setText(R.id.item_cash_unit, goods.quantity)
                    .setText(R.id.item_cash_money, goods.goods_money)
                    .setBackgroundColor(R.id.llContainer, Color.parseColor(holder.getAdapterPosition() % 2 == 0 ? "#F0F0F0" : "#FFFFFF"));

        }
    }

    /**
     * Type 2 matches what the history adapter returns for every node that is not a log bean.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_agreement_cell_agreement;
    }
}
