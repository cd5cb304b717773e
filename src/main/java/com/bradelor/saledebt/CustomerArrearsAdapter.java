/*
 * Binds one arrears row per CustomerArrearsBean.RowsBean in a load-more list, showing order code,
 * customer, owed amount and creator with time, and lets the user tick rows. Ticks live in each
 * item's isCheck flag. A tap on the box or its row area toggles that flag, rebinds the row so the
 * box redraws from it, then reports the row to mListener with action 0; the detail link reports
 * action 1.
 */
package com.bradelor.saledebt;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.saledebt.bean.CustomerArrearsBean;

public class CustomerArrearsAdapter extends SingleRecyclerAdapter<CustomerArrearsBean.RowsBean> implements LoadMoreModule {
    public CustomerArrearsAdapter() {
        super(R.layout.item_custormer_arrears);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerArrearsBean.RowsBean item) {
        // The print marker is hidden on every row of this list.
        holder.setGone(R.id.iv_is_print, true);
        CheckBox checkBox = holder.getView(R.id.cb_check);
        View viewDetail = holder.getView(R.id.tv_detail);
        View layoutCheck = holder.getView(R.id.layout_check);
        holder.setText(R.id.tv_cust_code, item.order_ori_code);
        holder.setText(R.id.tv_cust_name, item.cust_name);
        holder.setText(R.id.tv_qk_money, item.qian_money);
        holder.setText(R.id.tv_qk_time, item.create_name + "\n" + item.getCreateAt());

        viewDetail.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(item, 1, holder.getAdapterPosition());
                    }
        });

        // Set from the item on every bind, so a recycled holder never keeps the previous row's
        // tick.
        checkBox.setChecked(item.isCheck);
        // A row whose owed amount BigDecimalUtil reports as zero is forced unticked, so it can
        // never be selected; e.g. qian_money "0" stays false after any number of taps, yet the
        // listener still gets action 0.
        layoutCheck.setOnClickListener(v -> {
                    if (BigDecimalUtil.isZero(item.qian_money)) {
                        item.isCheck = false;
                    } else {
                        item.isCheck = !item.isCheck;
                    }
                    // The row is redrawn by layout position, while the listener receives the
                    // adapter position.
                    ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
                    if (mListener != null) {
                        mListener.onClick(item, 0, holder.getAdapterPosition());
                    }
                });


        // Same toggle as the row area. The box flips itself on tap, so the rebind from
        // notifyItemChanged brings it back in line with isCheck when the flag was forced false.
        checkBox.setOnClickListener(v -> {
                    if (BigDecimalUtil.isZero(item.qian_money)) {
                        item.isCheck = false;
                    } else {
                        item.isCheck = !item.isCheck;
                    }
                    ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
                    if (mListener != null) {
                        mListener.onClick(item, 0, holder.getAdapterPosition());
                    }
                });
    }
}
