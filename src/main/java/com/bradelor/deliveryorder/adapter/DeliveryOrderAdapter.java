/*
 * Shows delivery orders, each with a check box and a delivery-request label. Taps are reported to
 * mListener with a code: 0 for the check box and 1 for the rest of the row. Selection lives in
 * each bean's isChosed flag, so every bind restores the box from the data.
 */
package com.bradelor.deliveryorder.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;

public class DeliveryOrderAdapter extends SingleRecyclerAdapter<DeliveryOrderBean> {

    public DeliveryOrderAdapter() {
        super(R.layout.item_delivery_order);
    }

    @Override
    public void convert(MultipleViewHolder holder, DeliveryOrderBean bean) {
        View ll_root = holder.getView(R.id.ll_root);
        CheckBox cb_chose = holder.getView(R.id.cb_chose);
        TextView tvRushCar = holder.getView(R.id.tv_rush_car);//加急

        holder.setText(R.id.tv_order_num, bean.bill_code)
                .setText(R.id.tv_stock_num, bean.depot_name)
                .setText(R.id.tv_customer_name_left, bean.cust_name)
                .setText(R.id.tv_distance, bean.distance1)
                .setText(R.id.tv_data, bean.create_at)
                .setTextColor(R.id.tv_rush_car, Color.parseColor(bean.delivery_ask == 1 ? "#FF3841" : "#999999"));
        // delivery_ask 1 colours the label red, and any other value makes it grey. A value of 3
        // hides the label entirely.
        if (bean.delivery_ask==3){
            tvRushCar.setVisibility(View.GONE);
        }else{
            tvRushCar.setText(bean.delivery_ask_text);
            tvRushCar.setVisibility(View.VISIBLE);
        }

        cb_chose.setChecked(bean.isChosed);

        cb_chose.setOnClickListener(v -> {
            // The bean is updated from the box's new state before the row is redrawn and before
            // the listener is told.
            bean.isChosed = cb_chose.isChecked();

            // Redrawing the row binds it again from the updated isChosed flag.
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());

            // If mListener is null, a click only changes the selection.
            if (mListener != null) mListener.onClick(bean, 0, holder.getAdapterPosition());
        });

        ll_root.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 1, holder.getAdapterPosition());
        });
    }
}
