/*
 * Binds a list of strings to item_order_tag rows and labels each row by its position only, so the
 * string values are never shown.
 */
package com.bradelor.deliveryorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

public class OrderListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_tag);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The label is 1-based: layout position 0 shows "欠款单1" and position 2 shows "欠款单3".
        helper.setText(R.id.tv_order, "欠款单" + (helper.getLayoutPosition() + 1));
    }

}
