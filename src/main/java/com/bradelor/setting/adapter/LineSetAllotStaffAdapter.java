/*
 * Shows the staff assigned to a line, each with department, role and name, and pages further rows
 * in through LoadMoreModule.
 */
package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.LineStaffBean;

/**
 * 分配列表适配器
 */
public class LineSetAllotStaffAdapter extends SingleRecyclerAdapter<LineStaffBean.RowsBean> implements LoadMoreModule {
    public LineSetAllotStaffAdapter() {
        super(R.layout.item_line_set_allot_staff);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final LineStaffBean.RowsBean bean) {
        TextView depart = (TextView) holder.getView(R.id.tv_depart_name);
        TextView role = (TextView) holder.getView(R.id.tv_duty);
        TextView name = (TextView) holder.getView(R.id.tv_staff);
        TextView delete = (TextView) holder.getView(R.id.tv_delete);

        depart.setText(bean.depart_name);
        role.setText(bean.user_role);
        name.setText(bean.user_name);
        // Delete does not change the list here. It only sends action 0 with the bean and adapter
        // position to mListener, so removing the row is up to the host.
        delete.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
    }
}
