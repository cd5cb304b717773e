/*
 * Binds ReturnOrder summaries with bill number, store name, status text and creation time. The
 * status is coloured by its code, and taps on the row header are passed to the adapter's listener.
 */
package com.bradelor.carstorage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.carstorage.bean.ReturnOrder;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class ReturnCarDepositHistoryAdapter extends SingleRecyclerAdapter<ReturnOrder> implements LoadMoreModule {
    public ReturnCarDepositHistoryAdapter() {
        super(R.layout.item_return_car_deposit_history);
    }

    @Override
    public void convert(@NonNull MultipleViewHolder helper, ReturnOrder item) {
        View llType = helper.getView(R.id.ll_type);

        helper.setText(R.id.tv_order_num, item.bill_no)
                .setText(R.id.tv_store_name, item.in_name)
                .setText(R.id.tv_status, item.status_text)
                .setText(R.id.tv_create_time, item.create_at);

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Status 1 gets c_ff7802 and every other status gets c_666666; both branches set a colour
        // because views are recycled.
        if (item.status == 1) {
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_ff7802));
        } else {
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_666666));
        }

        llType.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later list changes; the middle argument is always 0.
                mListener.onClick(item, 0, helper.getAdapterPosition());
            }
        });
    }
}
