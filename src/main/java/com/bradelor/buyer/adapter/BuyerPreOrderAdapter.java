/*
 * Binds a paged list of purchase orders (type 1) plus a totals row (type 2), with LoadMoreModule
 * adding load-more support. Order rows show the supplier, time, creator, a stock-in status, and
 * the total above the arrears. Clicks on an order row go to the shared mListener along with the
 * bean.
 */
package com.bradelor.buyer.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

public class BuyerPreOrderAdapter extends MultipleRecyclerAdapter implements LoadMoreModule {
    public BuyerPreOrderAdapter() {
        addItemType(1, R.layout.item_buyer_po);
        addItemType(2, R.layout.item_buyer_pay_total);
    }

    /**
     * Set by the caller. When it is 1, order rows are numbered from 1 by layout position.
     */
    public int from;

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                BuyerOrderBean.OrderBean bean = item.getField("info");
                View view = holder.getView(R.id.ll);
                if (from == 1) {
                    // The row at position 0 shows as "1、" followed by the supplier name.
                    holder.setText(R.id.sku_tv, (holder.getLayoutPosition() + 1) + "、" + bean.supp_name);
                } else {
                    holder.setText(R.id.sku_tv, bean.supp_name);
                }

                holder.setText(R.id.tv_time, bean.create_at);
                holder.setText(R.id.name_tv, bean.create_name);
                // is_depot 1 means fully stocked in and 2 means partly stocked in. Any other
                // value, including 0, falls back to not stocked in.
                int is_depot = bean.is_depot;
                String depotStatus = "未入库";
                if (is_depot == 1) depotStatus = "全部入库";
                else if (is_depot == 2) depotStatus = "部分入库";
                holder.setText(R.id.num_tv, depotStatus);
                holder.setText(R.id.amount_tv, bean.total_amount + "\n" + bean.arrears);
                view.setOnClickListener(v -> {
                    // mListener is read at click time, so a listener set after binding still
                    // receives the click. It is passed action code 0 and the current adapter
                    // position.
                    if (mListener != null)
                        mListener.onClick(bean, 0, holder.getAdapterPosition());
                });
                break;
            case 2: {
                BuyerOrderBean.TotalBean total = item.getField("info");
                holder.setText(R.id.name_tv, total.total_amount + "\n" + total.arrears);
                break;
            }
        }
    }
}
