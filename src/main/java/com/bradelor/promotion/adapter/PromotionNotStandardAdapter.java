package com.bradelor.promotion.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.promotion.bean.PromotionBean;

public class PromotionNotStandardAdapter extends SingleRecyclerAdapter<PromotionBean.RowsBean> implements LoadMoreModule {
    public PromotionNotStandardAdapter() {
        super(R.layout.item_promotion_not_standard);
    }

    @Override
    public void convert(MultipleViewHolder helper, PromotionBean.RowsBean data) {
        View rl_click = helper.getView(R.id.rl_click);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        tv_title.setText(data.accum_name);
        tv_date.setText(data.end_time);
        // A tap on rl_click, the row, passes the row bean with both position
        // arguments fixed at 0, so listeners must not rely on them. Without a listener a tap does
        // nothing.
        rl_click.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(data, 0, 0);
        });
    }
}
