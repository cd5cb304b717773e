package com.bradelor.setting.lineplan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.DraggableModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.LpLineSelBean;

/**
 * DraggableModule allows rows to be reordered by drag. The sort text comes from the bean and is
 * not recomputed here.
 */
public class LinePlanUserAdapter extends SingleRecyclerAdapter<LpLineSelBean> implements DraggableModule {
    public LinePlanUserAdapter() {
        super(R.layout.item_line_plan_user);
    }

    @Override
    public void convert(MultipleViewHolder multipleViewHolder, final LpLineSelBean lpLineSelBean) {
        View view = multipleViewHolder.getView(R.id.ll_item);
        TextView textView = (TextView) multipleViewHolder.getView(R.id.tv_delete);
        multipleViewHolder.setText(R.id.tv_sort, lpLineSelBean.sort);
        multipleViewHolder.setText(R.id.tv_line_name, lpLineSelBean.line_name);
        multipleViewHolder.setText(R.id.tv_num, lpLineSelBean.cust_num);
        multipleViewHolder.setText(R.id.tv_day, lpLineSelBean.tian);
        view.setOnClickListener(view2 -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                // Type 0 means a row tap. Type 1 means the row was deleted.
                onItemClick.onClick(lpLineSelBean, 0, multipleViewHolder.getAdapterPosition());
            }
        });
        // delete button: removes the line, then reports type 1
        textView.setOnClickListener(view2 -> {
            // The row is removed before the listener runs. getLayoutPosition is used because the
            // adapter position may already be NO_POSITION after removal.
            remove(lpLineSelBean);
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(lpLineSelBean, 1, multipleViewHolder.getLayoutPosition());
            }
        });
    }
}
