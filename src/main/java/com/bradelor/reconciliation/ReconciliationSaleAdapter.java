/*
 * Shows sale details as a two-level list. Title rows carry a plain string, and goods rows carry a
 * goods bean whose detail lines fill a nested RecyclerView. Goods whose type is not a sale entry
 * get that type appended in red after the name and spec.
 */
package com.bradelor.reconciliation;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.reconciliation.bean.SaleDetaiBean;

public class ReconciliationSaleAdapter extends MultipleRecyclerAdapter {
    public ReconciliationSaleAdapter() {
        addItemType(0, R.layout.item_reconciliation_sale_title);
        addItemType(1, R.layout.item_reconciliation_sale_body);
    }


    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {

        switch (item.getItemType()) {

            case 0: {
                helper.setText(R.id.tv_title_name, item.getField("item"));

                break;
            }
            case 1: {

                SaleDetaiBean.MxListBean.GlistBean li = item.getField("item");
                TextView tvGoodsName = helper.getView(R.id.tv_title_name);


                // A null goods_type, or one containing "销售", shows only the name plus the spec.
                if (li.goods_type != null && !li.goods_type.contains("销售")) {
                    tvGoodsName.setText(li.goods_name + li.goods_spec);
                    // Html.fromHtml turns the font tag into a colored span that is appended after
                    // the plain text.
                    tvGoodsName.append(Html.fromHtml("<font color='#FF3841'>" +
                            "(" + li.goods_type + ")" +
                            "</font>"));
                } else {
                    tvGoodsName.setText(li.goods_name + li.goods_spec);
                }

                // the nested adapter is cached in the view tag and reused on rebind
                RecyclerView recyclerView = helper.getView(R.id.rv_body);
                Object       o            = recyclerView.getTag();

                // On the first bind of this view, the nested adapter is created with a vertical
                // layout and stored in the tag.
                if (o == null) {
                    BaseQuickAdapter<SaleDetaiBean.MxListBean.GlistBean.DetailBean, BaseViewHolder> tempAdapter = new SaleBodyAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    tempAdapter.setNewInstance(li.detail);
                    recyclerView.setAdapter(tempAdapter);
                    recyclerView.setTag(tempAdapter);
                } else {
                    // On rebind the tag must hold a SaleBodyAdapter; only its data is replaced, so
                    // the layout manager and adapter are reused.
                    SaleBodyAdapter tempAdapter = (SaleBodyAdapter) o;
                    tempAdapter.setNewInstance(li.detail);
                }

            }
            break;
        }

    }
}
