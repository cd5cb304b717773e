package com.bradelor.promotion.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.promotion.bean.PromotionBean;

public class PromotionAwardAdapter extends SingleRecyclerAdapter<PromotionBean.RowsBean> implements LoadMoreModule {
    public PromotionAwardAdapter() {
        super(R.layout.item_promotion_in);
    }

    @Override
    public void convert(MultipleViewHolder holder, PromotionBean.RowsBean data) {
        View view = holder.getView(R.id.rl_click);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_title.setText(data.accum_name);
        tv_date.setText(data.end_time);
        // A tap on rl_click, the row, passes the row bean with both position
        // arguments fixed at 0, so listeners must not rely on them. Without a listener a tap does
        // nothing.
        view.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(data, 0, 0);
        });
    }
}
