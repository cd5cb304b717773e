/*
 * Binds each ApplyMoney record to an item_apply_money row showing fund type, amount, status text
 * and creation time in one chained call. Implementing LoadMoreModule turns on the quick adapter's
 * load-more module so further pages can be appended to the list.
 */
package com.bradelor.money.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.ApplyMoney;

public class ApplyMoneyAdapter extends BaseQuickAdapter<ApplyMoney, BaseViewHolder> implements LoadMoreModule {

    public ApplyMoneyAdapter() {
        super(R.layout.item_apply_money);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyMoney item) {
        helper.setText(R.id.tv_type, item.funds_type)
                .setText(R.id.tv_money, item.money)
                .setText(R.id.tv_status, item.status_text)
                .setText(R.id.tv_time, item.create_at);
    }

}
