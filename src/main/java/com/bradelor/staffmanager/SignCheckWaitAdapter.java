/*
 * Binds pending SignCheckBean.RowsBean rows into item_sign_check_wait as two-line cells made by
 * joining fields with newlines. A tap on tvLook goes to mListener with the row.
 */
package com.bradelor.staffmanager;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.staffmanager.bean.SignCheckBean;

public class SignCheckWaitAdapter extends SingleRecyclerAdapter<SignCheckBean.RowsBean>
        implements LoadMoreModule {
    public SignCheckWaitAdapter() {
        super(R.layout.item_sign_check_wait);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignCheckBean.RowsBean item) {
        holder.setText(R.id.tvLeft1, item.user_name + "\n" + item.depart_name);
        holder.setText(R.id.tvLeft2, item.mobile + "\n" + item.role);
        holder.setText(R.id.tvMid, item.type + "\n" + item.create_at);
        // The position is read at click time, not captured at bind time, so it stays right after
        // later inserts or removals; the second argument is always 0.
        holder.getView(R.id.tvLook).setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
