/*
 * Binds read-only stock-check rows: goods name with its specs, the checked count above the stock
 * count, and the difference, which is gray when it is exactly "0" and orange otherwise.
 */
package com.bradelor.carstorage;

import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

/**
 * 库存盘点 列表 adapter
 */
public class CarInventoryAdapter extends SingleRecyclerAdapter<CarInventoryDetailBean.GoodsListBean> implements LoadMoreModule {

    public CarInventoryAdapter() {
        super(R.layout.item_car_inventory);
    }

    @Override
    public void convert(MultipleViewHolder holder, CarInventoryDetailBean.GoodsListBean goods) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCheckNum = holder.getView(R.id.tv_count);
        TextView tvDiff = holder.getView(R.id.tv_y_k);

        tvName.setText(goods.goods_name + goods.specs);
        tvCheckNum.setText(goods.check_num + "\n" + goods.stock_num);
        tvDiff.setText(goods.diff_num);
        // The match is on the exact string, so a difference written as "0.00" is colored orange
        // like a real difference; a null diff_num throws here.
        if (goods.diff_num.equals("0")) {
            tvDiff.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        } else {
            tvDiff.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
        }
    }
}
