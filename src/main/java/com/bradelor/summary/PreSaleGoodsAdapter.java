/*
 * Shows a pre-sale goods summary in three node types: a category header with its goods count, a
 * goods row that holds its own nested list of price lines, and a footer with a total. getItemType
 * maps GoodsSummaryBean to 0, Total to 2 and every other node to 1. These codes must equal the
 * providers' getItemViewType values. Each goods row builds a new LinearLayoutManager and
 * GoodsAdapter on every bind and fills it from that goods item's price_list.
 */
package com.bradelor.summary;

import com.bradelor.R;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.summary.bean.PreSaleGoods;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PreSaleGoodsAdapter extends BaseNodeAdapter {

    public PreSaleGoodsAdapter() {
        addNodeProvider(new ParentProvider());
        addNodeProvider(new ChildProvider());
        addNodeProvider(new ChildFooterProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        BaseNode item = list.get(position);
        // The summary and Total types are checked first. Every other node falls through to the
        // child type, which ChildProvider only fills in for GoodsListBean.
        if (item instanceof PreSaleGoods.GoodsSummaryBean) {
            return 0;
        } else if (item instanceof PreSaleGoods.Total) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ParentProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pre_sale_goods_parent;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode item) {
            if (item instanceof PreSaleGoods.GoodsSummaryBean) {
                PreSaleGoods.GoodsSummaryBean parent = (PreSaleGoods.GoodsSummaryBean) item;
                // For example, a goods_type_txt of "A" with num 12 shows as "A(12种)".
                holder.setText(R.id.tv_name, parent.goods_type_txt + "(" + parent.num + "种)");
            }
        }
    }

    public class ChildProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pre_sale_goods_child;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode item) {
            if (item instanceof PreSaleGoods.GoodsSummaryBean.GoodsListBean) {
                PreSaleGoods.GoodsSummaryBean.GoodsListBean listBean = (PreSaleGoods.GoodsSummaryBean.GoodsListBean) item;
                holder.setText(R.id.tv_name, listBean.goods_name);

                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                // Because a new manager and adapter are built on every bind, a recycled row always
                // shows the price lines of the goods item now bound to it.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                GoodsAdapter goodsAdapter = new GoodsAdapter();
                goodsAdapter.setNewInstance(listBean.price_list);
                recyclerView.setAdapter(goodsAdapter);
            }
        }
    }

    public class ChildFooterProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pre_sale_goods_child_footer;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode item) {
            if (item instanceof PreSaleGoods.Total) {
                PreSaleGoods.Total total = (PreSaleGoods.Total) item;
                holder.setText(R.id.tv_total, total.name);
            }
        }
    }

    /**
     * Lists one line per price entry inside a goods row.
     */
    public class GoodsAdapter extends BaseQuickAdapter<PreSaleGoods.GoodsSummaryBean.GoodsListBean.PriceListBean, BaseViewHolder> {

        public GoodsAdapter() {
            super(R.layout.item_pre_sale_goods_child_child);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, PreSaleGoods.GoodsSummaryBean.GoodsListBean.PriceListBean data) {
            // The pre-sale quantity is followed by a " | " separator, then the available quantity.
            holder.setText(R.id.tv_num, data.pre_quantity + " | ")
                    .setText(R.id.tv_can, data.quantity)
                    .setTextColor(R.id.tv_can, Color.parseColor(data.pre_quantity.equals(data.quantity) ? "#333333" : "#FF0000"))
                    .setText(R.id.tv_price, data.goods_price)
                    .setText(R.id.tv_amount, data.goods_money);
        }
    }
}
