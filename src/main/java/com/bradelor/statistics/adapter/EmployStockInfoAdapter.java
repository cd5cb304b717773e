/*
 * Lists stock orders with bill code, status and goods count, underlining the code and greying the
 * status of orders in the pending state. Tapping a row passes the item and its adapter position to
 * the listener, if set.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.EmployStockBean;

public class EmployStockInfoAdapter extends SingleRecyclerAdapter<EmployStockBean.OrderBean> {

    public EmployStockInfoAdapter() {
        super(R.layout.recycler_item_employ_stock_info);
    }

    @Override
    public void convert(MultipleViewHolder helper, EmployStockBean.OrderBean item) {
        final View contentview = helper.getView(R.id.item_content);

        helper.setText(R.id.tv_code, item.bill_code);
        helper.setText(R.id.approval_status, item.status_text);
        helper.setText(R.id.tv_goods_num, item.goods_num);

        TextView codetv = helper.getView(R.id.tv_code);
        // The underline flag lives on the view's paint and stays on a recycled view; every row
        // sets it, so no reset is needed.
        codetv.getPaint().setUnderlineText(true);

        // Only an exact match with this status label gives #999999; any other status text gets
        // #333333.
        if (item.status_text.equals("待审核")) {
            helper.setTextColor(R.id.approval_status, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.approval_status, Color.parseColor("#333333"));
        }
        contentview.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, helper.getAdapterPosition());
        });
    }
}
