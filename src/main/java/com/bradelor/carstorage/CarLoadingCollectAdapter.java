/*
 * Binds the per-depot summary of goods to load. Each row shows the depot name, goods name and
 * count, and a tap reports that row's goods through mListener with action 0.
 */
package com.bradelor.carstorage;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarLoadingCollectBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

/**
 * 装车 汇总
 */
public class CarLoadingCollectAdapter extends SingleRecyclerAdapter<CarLoadingCollectBean.GoodsDataBean> implements LoadMoreModule {

    public CarLoadingCollectAdapter() {
        super(R.layout.item_car_loading_collect);
    }

    @Override
    public void convert(MultipleViewHolder holder, CarLoadingCollectBean.GoodsDataBean item) {

        View ll_item = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_stock, item.depot_name);
        holder.setText(R.id.tv_name, item.goods_name);
        holder.setText(R.id.tv_num, item.goods_count);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The adapter position is read when the tap happens, so it reflects moves
                    // since binding, and it is RecyclerView.NO_POSITION if the row is no longer
                    // bound.
                    mListener.onClick(item, 0, holder.getAdapterPosition());
                }
            }
        });
    }
}
