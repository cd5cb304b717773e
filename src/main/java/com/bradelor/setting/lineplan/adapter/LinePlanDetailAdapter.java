/*
 * Lists LineInfo entries one per row, with a 1-based sequence number, cust_name and address.
 */
package com.bradelor.setting.lineplan.adapter;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.visitroute.bean.LineInfo;

public class LinePlanDetailAdapter extends SingleRecyclerAdapter<LineInfo> {
    public LinePlanDetailAdapter() {
        super(R.layout.item_line_plan_detail);
    }

    @Override
    public void convert(MultipleViewHolder holder, LineInfo item) {
        // The number is the adapter position plus one, so the first row shows 1; it is computed at
        // bind time and not stored on the item.
        holder.setText(R.id.tv_sort, "" + (holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_line_name, item.cust_name);
        holder.setText(R.id.tv_address, item.address);
    }
}
