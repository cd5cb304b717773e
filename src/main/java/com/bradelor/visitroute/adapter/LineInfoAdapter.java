package com.bradelor.visitroute.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.visitroute.bean.LineInfo;

import java.util.List;

/**
 * The customers of a line in visiting order; rows can be dragged to change the order.
 */
public class LineInfoAdapter extends BaseQuickAdapter<LineInfo, BaseViewHolder> implements DraggableModule {
    public LineInfoAdapter(List<LineInfo> data) {
        super(R.layout.item_visit_line_info, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LineInfo item) {
        holder.setText(R.id.tv_index, String.valueOf(holder.getLayoutPosition() + 1))
                .setText(R.id.tv_shop_name, item.cust_name)
                .setText(R.id.tv_boss, item.boss + "  " + item.getMobile())
                .setText(R.id.tv_address, item.address);
    }
}
