/*
 * Draws the header row of one direct cash bill: bill code, staff name and creation time. An arrow
 * icon points up when the node is expanded and down when it is collapsed.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.DirectCashLogBean;

/**
 * 直接开兑单item
 */
public class DirectCashHistoryTitleProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder holder, BaseNode node) {
        if (node instanceof DirectCashLogBean) {
            DirectCashLogBean bean = (DirectCashLogBean) node;
            // The icon is chosen again on every bind, so the arrow follows the node's expanded
            // state each time the row is rebound.
            holder.setText(R.id.tvTitle, bean.bill_code)
                    .setText(R.id.tvRole, bean.staff_name)
                    .setText(R.id.tvTime, bean.create_at)
                    .setImageResource(R.id.ivIcon, bean.isExpanded() ? R.mipmap.direct_jiantou_up : R.mipmap.direct_jiantou_down);
        }

    }

    /**
     * Type 1 matches what the history adapter returns for DirectCashLogBean nodes.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_direct_cell;
    }
}
