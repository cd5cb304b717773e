/*
 * Lists staff reconciliation records, with paging support from LoadMoreModule. Each row shows the
 * staff name, the status text above the creation time, and an action label chosen by status. The
 * history and re-form buttons report to the adapter listener with actions 0 and 1 and the row's
 * adapter position.
 */
package com.bradelor.reconciliation;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.reconciliation.bean.StaffBillBean;

public class StaffBillAdapter extends SingleRecyclerAdapter<StaffBillBean.RowsBean>implements LoadMoreModule {
    public StaffBillAdapter() {
        super(R.layout.item_staff_reconciliation);

    }

    @Override
    public void convert(MultipleViewHolder holder, StaffBillBean.RowsBean item) {
        TextView tvState   = holder.getView(R.id.tv_status);
        View     checkHis  = holder.getView(R.id.tv_check_history);
        View     reConForm = holder.getView(R.id.tv_re_form);

        holder.setText(R.id.tv_goods_name, item.user_name);

        StringBuilder builder = new StringBuilder();
        builder.append(item.status_txt)
                .append("\n")
                .append(item.getCreateAt());
        holder.setText(R.id.tv_check_time, builder.toString());

        // Status 2 gets the "对账" label; any other status, including unknown ones, gets "继续".
        if (item.status == 2) {
            tvState.setText(    "对账");
        } else {
            tvState.setText("继续");
        }
        checkHis.setOnClickListener(view -> {
            if (mListener != null) {
                // The position is read at click time, so it follows the row if it moves after
                // binding.
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
        reConForm.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(item, 1, holder.getAdapterPosition());
            }
        });
    }
}
