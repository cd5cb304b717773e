/*
 * Paged list of stock rows showing the customer name, goods count and update time. Tapping a row
 * passes the item, action code 0 and its current adapter position to mListener, but only when a
 * listener is set.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.shop.bean.ShopStockListBean;

public class ShopStockAdapter extends SingleRecyclerAdapter<ShopStockListBean> implements LoadMoreModule {
    public ShopStockAdapter() {
        super(R.layout.item_shop_stock);
    }

    @Override
    public void convert(MultipleViewHolder holder, ShopStockListBean item) {
        holder.setText(R.id.tv_goods_name,item.cust_name);
        holder.setText(R.id.tv_num,item.goods_count);
        holder.setText(R.id.tv_time,item.update_at);
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            // The position is read at click time, so it reflects the row's place when tapped.
            if (null!=mListener) mListener.onClick(item,0,holder.getAdapterPosition());
        });
    }
}
