package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.BreakageListBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Loss (or overflow) bills: depot and time, bill code and maker, status and, when prices may be
 * seen, the amount. A tap on a row goes to mListener.
 */
public class BreakAgeListAdapter extends SingleRecyclerAdapter<BreakageListBean> implements LoadMoreModule {
    public boolean showPrice;

    public BreakAgeListAdapter() {
        super(R.layout.item_breakage_list);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public void convert(MultipleViewHolder holder, BreakageListBean item) {
        holder.setText(R.id.tv_depot, item.depot_name + "\n" + item.create_at)
                .setText(R.id.tv_code, item.loss_code + "\n" + item.add_name)
                .setText(R.id.tv_status, item.loss_status_text)
                .setText(R.id.tv_money, item.total_amount)
                .setGone(R.id.tv_money, !showPrice);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(item, 0, holder.getLayoutPosition());
        });
    }
}
