/*
 * Lists reconciliation log entries with paging, each showing time, creator name, amount and a
 * print checkbox. The checked state lives on the item, so it survives view recycling. A row tap
 * reports action 0 and a checkbox tap reports action 1, both with the adapter position.
 */
package com.bradelor.reconciliation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;

public class StaffBillLogAdapter extends SingleRecyclerAdapter<ReconciliationQueryBean.RowsBean> implements LoadMoreModule {
    public StaffBillLogAdapter() {
        super(R.layout.item_staff_bill_log);
    }

    @Override
    public void convert(MultipleViewHolder holder, ReconciliationQueryBean.RowsBean item) {
        View     item3 = holder.getView(R.id.item);
        TextView tv3   = holder.getView(R.id.tv_time);
        tv3.setText(item.add_time);
        holder.setText(R.id.tv_goods_name, item.add_name);
        holder.setText(R.id.tv_goods_price, item.money);
        CheckBox cb = holder.getView(R.id.cb_print);
        // Restoring from the model is needed because a recycled holder may still show another
        // item's state.
        cb.setChecked(item.isChecked);
        cb.setOnClickListener(view -> {
            // The new state is stored before the listener is told, so the callback sees the
            // updated item.
            item.isChecked = cb.isChecked();
            if (mListener != null) {
                mListener.onClick(item, 1, holder.getAdapterPosition());
            }
        });
        item3.setOnClickListener(view -> {

            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
