/*
 * Binds one card per allocation record: a divider, a running number, the warehouse name and
 * related order codes, and a nested list of goods. Each bind creates a fresh
 * AllocatedinfoItemAdapter for the inner RecyclerView and feeds it a copy of the record's goods
 * followed by a totals row.
 */
package com.bradelor.completethedelivery.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.completethedelivery.bean.AllotInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AllocatedinfoAdapter
extends BaseQuickAdapter<AllotInfoBean.ListBean, BaseViewHolder>{
    public AllocatedinfoAdapter() {
        super(R.layout.item_allocatedinfo);
    }

    /**
     * Reassigned on every convert, so it only ever refers to the inner adapter of the most
     * recently bound card.
     */
    public AllocatedinfoItemAdapter itemAdapter;

    @Override
    public void convert(BaseViewHolder helper, AllotInfoBean.ListBean item) {

        View viewline = helper.getView(R.id.viewline);

        // The first card has no divider above it; every later card shows one.
        if (helper.getAdapterPosition() == 0) {
            //第一项不显示
            viewline.setVisibility(View.GONE);
        } else {
            viewline.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvDepotName, "出库仓库：" + item.getDepot_name());
        // Display number is one-based: position 0 shows "1", position 4 shows "5".
        helper.setText(R.id.tvNum, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.tvBillCodes, "相关订单：" + item.getBill_codes());

        itemAdapter = new AllocatedinfoItemAdapter();
        RecyclerView rvcGoodsList = helper.getView(R.id.rvcGoodsList);
        rvcGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvcGoodsList.setAdapter(itemAdapter);

        // A synthetic goods row labelled with the total quantity, appended after the real goods.
        AllotInfoBean.ListBean.GoodsListBean goodsListBean = new AllotInfoBean.ListBean.GoodsListBean();
        goodsListBean.setGoods_name("合计");
        goodsListBean.setGoods_num(item.getTotal_num());
        // 合计行只加到展示用的副本里，重新绑定时不会重复
        List<AllotInfoBean.ListBean.GoodsListBean> goodsList = new ArrayList<>(item.getGoods_list());
        goodsList.add(goodsListBean);

        itemAdapter.setNewInstance(goodsList);
    }

}
