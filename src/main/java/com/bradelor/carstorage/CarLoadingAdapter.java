/*
 * Binds loading bills to list rows that show the bill number, type, creation time and status text,
 * and forwards row taps along with the bill's status.
 */
package com.bradelor.carstorage;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarLoadingBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

/**
 * 装车 单
 */
public class CarLoadingAdapter extends SingleRecyclerAdapter<CarLoadingBean> implements LoadMoreModule {

    public CarLoadingAdapter() {
        super(R.layout.item_car_loading);
    }

    @Override
    public void convert(MultipleViewHolder holder, CarLoadingBean bean) {
        View ll_item = holder.getView(R.id.ll_item);
        TextView tv_status = holder.getView(R.id.tv_status);

        holder.setText(R.id.tv_order, bean.bill_no);
        holder.setText(R.id.tv_type, bean.type_text);
        holder.setText(R.id.tv_time, bean.create_at);

        // Only status 1 gets the c_ff7802 color; every other value, including unexpected ones,
        // uses the gray.
        if (bean.status == 1) {
            tv_status.setTextColor(getContext().getResources().getColor(R.color.c_ff7802));
        } else {
            tv_status.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
        }

        tv_status.setText(bean.status_text);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The bill's status is passed as the action argument so the listener can
                    // branch on it; the position is read when the tap happens.
                    mListener.onClick(bean, bean.status, holder.getAdapterPosition());
                }
            }
        });
    }
}
