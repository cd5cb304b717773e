package com.bradelor.visitroute.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.List;

/**
 * The line plan list: one row per line, with a "today" mark on the line planned for today.
 */
public class LinePlanAdapter extends BaseQuickAdapter<VisitRouterBean, BaseViewHolder> {
    public LinePlanAdapter(List<VisitRouterBean> data) {
        super(R.layout.item_visit_line_plan, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitRouterBean item) {
        holder.setText(R.id.tv_line_name, item.line_name)
                .setGone(R.id.tv_today, item.is_today != 1);
    }
}
