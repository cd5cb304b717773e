/*
 * Reuses the employee stock row layout to list stock movements, with a tap passing the item and
 * its adapter position to the listener, if set.
 */
package com.bradelor.statistics.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.GoodsStock;

public class GoodsStockInfoAdapter extends SingleRecyclerAdapter<GoodsStock.ListBean> {

    public GoodsStockInfoAdapter() {
        super(R.layout.recycler_item_employ_stock_info);
    }

    @Override
    public void convert(MultipleViewHolder helper, GoodsStock.ListBean item) {
        final View contentview = helper.getView(R.id.item_content);

        // The first column stacks create_at, the type text and, only when bill_code is non-empty,
        // the bill code, so rows without a code show two lines instead of three.
        helper.setText(R.id.tv_code, item.create_at + "\n" + item.getType() + (TextUtils.isEmpty(item.bill_code) ? "" : "\n" + item.bill_code));
        // The middle column puts turn_num above goods_num_sm, which is wrapped in parentheses.
        helper.setText(R.id.approval_status, item.turn_num + "\n" + "(" + item.goods_num_sm + ")");
        helper.setText(R.id.tv_goods_num, item.balance_count);

        contentview.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, helper.getAdapterPosition());
        });
    }
}
