/*
 * Binds stock-check history entries: the in/out class label, the time with its note, and the
 * balance with any turn count and the difference. The label is green when input_class is 2 and
 * gray otherwise.
 */
package com.bradelor.carstorage;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarInventoryInfoBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

/**
 * 库存盘点 历史纪录
 */
public class CarInventoryDetailAdapter extends SingleRecyclerAdapter<CarInventoryInfoBean.ListBean> implements LoadMoreModule {

    public CarInventoryDetailAdapter() {
        super(R.layout.item_car_inventory_detail);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(MultipleViewHolder holder, CarInventoryInfoBean.ListBean item) {
        TextView tv_inoutClass = holder.getView(R.id.tv_status);
        TextView tv_createAt = holder.getView(R.id.tv_time);
        TextView tv_balanceCount = holder.getView(R.id.tv_curr_stock);

        tv_inoutClass.setText(item.inout_class_text + "\n");
        if (item.input_class == 2) {
            tv_inoutClass.setTextColor(getContext().getResources().getColor(R.color.st_green));
        } else {
            tv_inoutClass.setTextColor(getContext().getResources().getColor(R.color.text_gray9));
        }
        tv_createAt.setText(item.create_at + "\n" + item.note);
        // Balance goes on the first line; the second line joins the bracketed turn count and
        // diff_count. For example, turn "5" and diff "+2" give "(5)+2", while an empty turn gives
        // just "+2".
        tv_balanceCount.setText(item.balance_count + "\n" + getTurn(item.turn_count) + item.diff_count);


    }

    /**
     * Wraps a non-empty turn count in brackets and returns an empty string for null or empty
     * input, so neither "()" nor "null" is shown.
     */
    public final String getTurn(String turnCount) {
        if (TextUtils.isEmpty(turnCount)) return "";
        return "(" + turnCount + ")";
    }

}
