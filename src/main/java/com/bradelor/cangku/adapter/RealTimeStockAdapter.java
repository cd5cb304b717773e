package com.bradelor.cangku.adapter;

import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Stock rows. type is the index of the stock kind (0 actual, 1 usable, 2 frozen) and moneyType
 * the money basis (0 base price, else sell price); both pick the count and amount shown.
 */
public class RealTimeStockAdapter extends SingleRecyclerAdapter<CarDeposit> implements LoadMoreModule {
    public int type;
    public int moneyType;

    public RealTimeStockAdapter() {
        super(R.layout.item_real_time_stock);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MultipleViewHolder holder, CarDeposit item) {
        String count;
        String money;
        switch (type) {
            case 1:
                count = item.getUsable_count();
                money = moneyType == 0 ? item.usable_amount_base : item.usable_amount_sell;
                break;
            case 2:
                count = item.frozen_count;
                money = moneyType == 0 ? item.frozen_amount_base : item.frozen_amount_sell;
                break;
            default:
                count = item.getBalance_count();
                money = moneyType == 0 ? item.balance_amount_base : item.balance_amount_sell;
                break;
        }
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.goods_spec) ? item.goods_name : item.goods_name + " " + item.goods_spec)
                .setText(R.id.tv_num, count)
                .setText(R.id.tv_money, money);
    }
}
