package com.bradelor.money.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.ApplyMoney;

/**
 * Paged list of money applications. It shows fund type, amount, status text and creation time.
 * LoadMoreModule enables the library's load-more support.
 */
public class ApplyMoneyAdapter extends BaseQuickAdapter<ApplyMoney, BaseViewHolder> implements LoadMoreModule {

    public ApplyMoneyAdapter() {
        super(R.layout.item_apply_money);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyMoney item) {
        helper.setText(2131298726, item.funds_type)
                .setText(2131298270, item.money)
                .setText(2131298623, item.status_text)
                .setText(2131298683, item.create_at);
    }

}
