package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.BreakageBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Loss (or overflow) lines: depot and time, goods, quantity and, when prices may be seen, the
 * amount. A tap on a row goes to the listener.
 */
public class BreakAgeAdapter extends SingleRecyclerAdapter<BreakageBean.RowsBean> implements LoadMoreModule {
    public boolean showPrice;
    public ClickListener clickListener;

    public BreakAgeAdapter() {
        super(R.layout.item_breakage);
    }

    public interface ClickListener {
        void OnItemClick(BreakageBean.RowsBean rowsBean, int type, int position);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void convert(MultipleViewHolder holder, BreakageBean.RowsBean item) {
        holder.setText(R.id.tv_depot, item.depot_name + "\n" + item.create_at)
                .setText(R.id.tv_goods, item.goods_name + " " + item.goods_spec)
                .setText(R.id.tv_num, item.goods_num)
                .setText(R.id.tv_money, item.total_price)
                .setText(R.id.tv_status, item.loss_status_text)
                .setGone(R.id.tv_money, !showPrice);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.OnItemClick(item, 0, holder.getLayoutPosition());
        });
    }
}
