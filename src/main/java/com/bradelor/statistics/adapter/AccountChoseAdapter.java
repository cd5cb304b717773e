/*
 * Binds each account bean to a row that shows its name and its end_money value as plain text, with
 * no selection state or click handling in this class.
 */
package com.bradelor.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.AccountBean;

public class AccountChoseAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    public AccountChoseAdapter() {
        super(R.layout.item_account_list);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_number, item.end_money);
    }
}
