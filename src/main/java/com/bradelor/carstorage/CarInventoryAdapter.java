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
    public void convert(MultipleViewHolder baseViewHolder, CarInventoryDetailBean.GoodsListBean s) {
        // Each row shows the checked count above the stock count, plus the difference.
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvCheckNum = baseViewHolder.getView(R.id.tv_count);
        TextView tvDiff = baseViewHolder.getView(R.id.tv_y_k);

        tvName.setText(s.goods_name + s.specs);
        tvCheckNum.setText(s.check_num + "\n" + s.stock_num);
        tvDiff.setText(s.diff_num);
        // diff_num is compared as a string, so only exactly "0" gets the first color. "0.00" gets
        // the second.
        if (s.diff_num.equals("0")) {
            tvDiff.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        } else {
            tvDiff.setTextColor(getContext().getResources().getColor(R.color.st_rest_orange));
        }
    }
}
