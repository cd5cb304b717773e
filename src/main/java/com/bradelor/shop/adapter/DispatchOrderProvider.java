/*
 * Binds OrderList nodes of the dispatch result tree into rows showing bill code, customer and
 * total amount.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.OrderList;

public class DispatchOrderProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 0 matches what DispatchResultAdapter.getItemType returns for OrderList nodes,
        // which is how those rows reach this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dispatch_order;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        // Nodes of any other class leave the row unbound.
        if (item instanceof OrderList) {
            OrderList orderList = (OrderList) item;
            holder.setText(R.id.tv_bill_code, orderList.bill_code)
                    .setText(R.id.tv_cust_name, orderList.cust_name)
                    .setText(R.id.tv_total_amount, orderList.total_amount);
        }
    }
}
