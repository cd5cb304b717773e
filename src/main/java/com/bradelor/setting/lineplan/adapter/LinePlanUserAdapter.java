/*
 * Shows the selected lines one per row with sort, line_name, cust_num and tian, and declares
 * DraggableModule so rows can be reordered by dragging. Row taps report type 0 with the adapter
 * position. The delete button removes the item from the adapter first and then reports type 1.
 */
package com.bradelor.setting.lineplan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.DraggableModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.LpLineSelBean;

public class LinePlanUserAdapter extends SingleRecyclerAdapter<LpLineSelBean> implements DraggableModule {
    public LinePlanUserAdapter() {
        super(R.layout.item_line_plan_user);
    }

    @Override
    public void convert(MultipleViewHolder holder, final LpLineSelBean item) {
        View llItem = holder.getView(R.id.ll_item);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        holder.setText(R.id.tv_sort, item.sort);
        holder.setText(R.id.tv_line_name, item.line_name);
        holder.setText(R.id.tv_num, item.cust_num);
        holder.setText(R.id.tv_day, item.tian);
        // The listener is looked up at tap time, so one set after binding still receives clicks.
        llItem.setOnClickListener(v -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(item, 0, holder.getAdapterPosition());
            }
        });
        // delete button: removes the line, then reports type 1
        tvDelete.setOnClickListener(v -> {
            // Because the item is removed first, the listener already sees the list without it,
            // and the position it gets is read after removal.
            remove(item);
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(item, 1, holder.getLayoutPosition());
            }
        });
    }
}
