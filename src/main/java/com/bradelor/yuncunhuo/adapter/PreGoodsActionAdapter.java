/*
 * Lists pre-stock activities, each row showing the activity name and its join end time, and sends
 * taps on the row to the inherited listener. LoadMoreModule supports paging.
 */
package com.bradelor.yuncunhuo.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsActionBean;

/**
 * 预存货活动 适配器
 */
public class PreGoodsActionAdapter extends SingleRecyclerAdapter<PreGoodsActionBean> implements LoadMoreModule {
    public PreGoodsActionAdapter() {
        super(R.layout.item_pre_goods_action);
    }

    @Override
    public void convert(MultipleViewHolder holder, PreGoodsActionBean bean) {
        View linearLayout = holder.getView(R.id.ll_item);

        TextView tv_msg = holder.getView(R.id.tv_action);
        TextView tv_time = holder.getView(R.id.tv_date);

        tv_msg.setText(bean.name);
        tv_time.setText(bean.join_end_at);

        linearLayout.setOnClickListener(v -> {
            if (mListener != null) {
                // Always passes action 0 and position 0, so the listener has to identify the
                // activity from the bean, not from the index.
                mListener.onClick(bean, 0, 0);
            }
        });
    }
}
