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
    public void convert(MultipleViewHolder baseViewHolder, CarLoadingCollectBean.GoodsDataBean s) {

        View ll_item = baseViewHolder.getView(R.id.ll_item);
        baseViewHolder.setText(R.id.tv_stock, s.depot_name);
        baseViewHolder.setText(R.id.tv_name, s.goods_name);
        baseViewHolder.setText(R.id.tv_num, s.goods_count);

        // The position is read at click time, so it stays current after inserts. A row already
        // removed yields RecyclerView.NO_POSITION (-1).
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(s, 0, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}
