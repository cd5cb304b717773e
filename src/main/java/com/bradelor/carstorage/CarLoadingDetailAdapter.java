/*
 * Binds each goods entry of a car-loading detail to one row, showing name, unit and price. The
 * quantity column shows apply_goods_num when allot_status is 1 and goods_num otherwise, so the
 * status must be set before rows bind.
 */
package com.bradelor.carstorage;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.carstorage.bean.CarLoadingDetailBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class CarLoadingDetailAdapter extends SingleRecyclerAdapter<CarLoadingDetailBean.GoodsDataBean> {
    public int allot_status;

    public void setAllot_status(int allot_status) {
        this.allot_status = allot_status;
    }

    public CarLoadingDetailAdapter() {
        super(R.layout.car_loading_item_detail);
    }

    @Override
    public void convert(MultipleViewHolder helper, CarLoadingDetailBean.GoodsDataBean item) {
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_unit, item.goods_unit);
        helper.setText(R.id.tv_money, item.goods_price);
        TextView tv_number = (TextView) helper.getView(R.id.tv_number);
        if (allot_status == 1) {
            tv_number.setText(item.apply_goods_num);
        } else {
            tv_number.setText(item.goods_num);
        }
    }
}
