/*
 * Reuses the item_run_off layout for TickBean.DataBean rows: the owed amount goes in the status
 * view and the owed creation time sits above the owed day count. A row tap sends the item to
 * mListener with option 0.
 */
package com.bradelor.warning;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.TickBean;

public class TickAdapter extends SingleRecyclerAdapter<TickBean.DataBean> implements LoadMoreModule {

    public TickAdapter() {
        super(R.layout.item_run_off);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final TickBean.DataBean item) {

        holder.setText(R.id.tv_shop_name, item.cust_name);

        holder.setText(R.id.tv_name, item.boss);
        holder.setText(R.id.tv_visit_un, item.owed_qian_money);
        holder.setText(R.id.tv_time, item.owed_create_at + "\n" + item.owed_day);
        // The position is read when the row is tapped, not when it is bound, so it follows later
        // inserts or removals.
        holder.getView(R.id.ll_item).setOnClickListener(view -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
