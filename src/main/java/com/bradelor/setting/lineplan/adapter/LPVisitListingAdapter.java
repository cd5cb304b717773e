/*
 * Lists visit entries one per row, showing date, weekday text, customer count, and either the line
 * name or a fixed rest label. Taps reach the inherited mListener only for entries whose enable
 * flag is set.
 */
package com.bradelor.setting.lineplan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.LPVisitListBean;

public class LPVisitListingAdapter extends SingleRecyclerAdapter<LPVisitListBean> {
    public LPVisitListingAdapter() {
        super(R.layout.item_lp_visit_listing);
    }

    @Override
    public void convert(MultipleViewHolder holder, final LPVisitListBean bean) {
        View llItem = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_date, bean.date);
        holder.setText(R.id.tv_week, bean.weekStr);
        holder.setText(R.id.tv_num, bean.cust_num);
        TextView tvLineName = (TextView) holder.getView(R.id.tv_line_name);
        // back_rest equal to 1 replaces the line name with a fixed label in the rest color; any
        // other value shows backLineName in gray.
        if (bean.back_rest == 1) {
            tvLineName.setText("休息");
            tvLineName.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
        } else {
            tvLineName.setText(bean.backLineName);
            tvLineName.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        }
        llItem.setOnClickListener(v -> {
            OnItemClick onItemClick = this.mListener;
            // enable is read at tap time, so changing it on the bean takes effect without
            // rebinding; note that this call passes type 0 before the position.
            if (onItemClick != null && bean.enable) {
                onItemClick.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
    }
}
