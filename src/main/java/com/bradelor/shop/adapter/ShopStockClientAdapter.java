/*
 * Paged list of goods showing name and spec on two lines, and the unit counts from
 * GoodsUtils.changeToNum above the update time. Two tap targets report through the same mListener
 * with different action codes: 0 for the whole row and 1 for the stock-information text. The
 * listener tells the two actions apart by that code.
 */
package com.bradelor.shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.sale.bean.GoodsBean;

public class ShopStockClientAdapter extends SingleRecyclerAdapter<GoodsBean> implements LoadMoreModule {
    public ShopStockClientAdapter() {
        super(R.layout.item_shop_stock_client);
    }

    @Override
    public void convert(MultipleViewHolder holder, GoodsBean item) {
        View ll = holder.getView(R.id.ll_item);
        TextView tvStockInfo = holder.getView(R.id.tv_stock_information);
        holder.setText(R.id.tv_goods_name,item.goods_name+"\n"+item.goods_spec);
        // unit_list is turned into display text by GoodsUtils.changeToNum before the newline and
        // the update time are appended.
        holder.setText(R.id.tv_sp_detail, GoodsUtils.changeToNum(item.unit_list)+"\n"+item.update_at);
        ll.setOnClickListener(v -> {
            if (null!=mListener) mListener.onClick(item,0,holder.getAdapterPosition());
        });
        // Code 1 separates this tap from the row tap, which is handled by the same listener.
        tvStockInfo.setOnClickListener(v -> {
            if (null!=mListener) mListener.onClick(item,1,holder.getAdapterPosition());
        });
    }
}
