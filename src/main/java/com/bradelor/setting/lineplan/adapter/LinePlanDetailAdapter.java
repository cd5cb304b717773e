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
    public void convert(MultipleViewHolder multipleViewHolder, LineInfo lineInfo) {
        // Numbering starts at 1, so position 0 shows "1". It follows the current adapter order.
        multipleViewHolder.setText(R.id.tv_sort, "" + (multipleViewHolder.getAdapterPosition() + 1));
        multipleViewHolder.setText(R.id.tv_line_name, lineInfo.cust_name);
        multipleViewHolder.setText(R.id.tv_address, lineInfo.address);
    }
}
