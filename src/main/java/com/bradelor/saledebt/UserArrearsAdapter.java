/*
 * Binds DebtDetail rows in a load-more list with the same tick-and-detail behaviour as the
 * customer arrears list, showing create_at as the time. Each tap on the box or its row area flips
 * the item's isCheck unless the owed amount is zero. It then rebinds the row and reports it to
 * mListener with action 0, while the detail link reports action 1.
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
import com.bradelor.saledebt.bean.DebtDetail;

public class UserArrearsAdapter extends SingleRecyclerAdapter<DebtDetail> implements LoadMoreModule {
    public UserArrearsAdapter() {
        super(R.layout.item_user_arrears);
    }

    @Override
    public void convert(MultipleViewHolder holder, DebtDetail item) {
        CheckBox checkBox = holder.getView(R.id.cb_check);
        View viewDetail = holder.getView(R.id.tv_detail);
        View layoutCheck = holder.getView(R.id.layout_check);
        holder.setText(R.id.tv_cust_code, item.order_ori_code);
        holder.setText(R.id.tv_cust_name, item.cust_name);
        holder.setText(R.id.tv_qk_money, item.qian_money);
        holder.setText(R.id.tv_time, item.create_at);

        viewDetail.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, 1, holder.getAdapterPosition());
            }
        });

        // Re-read from the item on every bind, so recycled holders show this row's own tick.
        checkBox.setChecked(item.isCheck);
        layoutCheck.setOnClickListener(v -> {
            // A zero owed amount forces the tick off; e.g. qian_money "0" can never be selected,
            // and the caller still receives action 0 for the tap.
            if (BigDecimalUtil.isZero(item.qian_money)) {
                item.isCheck = false;
            } else {
                item.isCheck = !item.isCheck;
            }
            // The row is redrawn by layout position, while the listener receives the adapter
            // position.
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });

        // The box toggles itself on tap, and the rebind below restores it to isCheck when the flag
        // was forced false.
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
