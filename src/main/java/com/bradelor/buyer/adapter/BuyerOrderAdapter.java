/*
 * Lists purchase orders in a RecyclerView with two row kinds: type 1 shows one order and type 2 is
 * a footer with totals. Both read their bean from the item's "info" field. Tapping an order row
 * reports its bean to mListener with code 0 and its adapter position.
 */
package com.bradelor.buyer.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

public class BuyerOrderAdapter extends MultipleRecyclerAdapter implements LoadMoreModule {
    /**
     * When this is 1, order rows are numbered by their position; any other value shows the
     * supplier name alone.
     */
    public int from;

    public BuyerOrderAdapter() {
        addItemType(1, R.layout.buyer_order_item);
        addItemType(2, R.layout.buyer_order_group_foot);
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                BuyerOrderBean.OrderBean info = (BuyerOrderBean.OrderBean) item.getField("info");
                View v = helper.getView(R.id.groupView);
                // Numbering uses layout position plus one, so the first row reads "1、" followed by
                // the supplier name.
                if (from == 1) {
                    helper.setText(R.id.tv_name, helper.getLayoutPosition() + 1 + "、" + info.supp_name);
                } else {
                    helper.setText(R.id.tv_name, info.supp_name);
                }
                helper.setText(R.id.tv_time, info.create_at);
                helper.setText(R.id.tv_depot, info.depot_name);
                helper.setText(R.id.tv_man, info.create_name);
                // Total amount and arrears share one TextView, one value per line.
                helper.setText(R.id.tv_sum, info.total_amount + "\n" + info.arrears);
                v.setOnClickListener(v1 -> {
                    if (mListener != null) {
                        mListener.onClick(info, 0, helper.getAdapterPosition());
                    }
                });
                break;
            case 2:
                BuyerOrderBean.TotalBean totalBean = (BuyerOrderBean.TotalBean) item.getField("info");
                // The footer puts its totals in the same two-line form, in the tv_depot view of
                // its own layout.
                helper.setText(R.id.tv_depot, totalBean.total_amount + "\n" + totalBean.arrears);
                break;
        }
    }
}
