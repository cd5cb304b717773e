/*
 * Shows stock goods rows in a paged list: each StockGoodsBean fills one item_deport_goods row, and
 * LoadMoreModule lets the list append further pages at its end.
 */
package com.bradelor.depot_search.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.depot_search.bean.StockGoodsBean;

public class DepotGoodsAdapter extends SingleRecyclerAdapter<StockGoodsBean> implements LoadMoreModule {

    public DepotGoodsAdapter() {
        super(R.layout.item_deport_goods);
    }

    @Override
    public void convert(MultipleViewHolder holder, StockGoodsBean bean) {
        // Name and spec share one view, split by a newline.
        holder.setText(R.id.tvGoodsName, bean.goods_name + "\n" + bean.goods_spec)
                .setText(R.id.tvCount, bean.goods_convert).setText(R.id.tvKuCun, bean.goods_num);
    }
}
