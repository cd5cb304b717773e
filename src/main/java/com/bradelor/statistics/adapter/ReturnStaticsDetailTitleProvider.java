/*
 * Draws the view-type-0 nodes, one header per customer, with the customer name and the customer's
 * money after a total label. This type number must match what
 * ReturnStatisticsDetailAdapter.getItemType returns for ReturnStatisticCust, or these nodes cannot
 * reach this layout.
 */
package com.bradelor.statistics.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.ReturnStatisticCust;

public class ReturnStaticsDetailTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_item_return_cust;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable BaseNode node) {
        if (node instanceof ReturnStatisticCust) {
            ReturnStatisticCust cust = (ReturnStatisticCust) node;
            holder.setText(R.id.tv_cust_name, cust.cust_name)
                    .setText(R.id.tv_amt, "合计：" + cust.money);
        }
    }
}
