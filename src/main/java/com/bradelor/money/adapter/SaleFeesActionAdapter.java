/*
 * Shows an expense's check log, one row per CheckLogBean with action text, amount, creation time
 * and user name, all bound in a single chained setText call on item_sale_fees_action.
 */
package com.bradelor.money.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.SaleFeesInfo;

/**
 * 使用的操作流程
 */
public class SaleFeesActionAdapter extends BaseQuickAdapter<SaleFeesInfo.CheckLogBean, BaseViewHolder> {

    public SaleFeesActionAdapter() {
        super(R.layout.item_sale_fees_action);
    }

    @Override
    public void convert(BaseViewHolder helper, SaleFeesInfo.CheckLogBean item) {
        helper.setText(R.id.tv_action, item.type_text)
                .setText(R.id.tv_money, item.amount)
                .setText(R.id.tv_time, item.create_at)
                .setText(R.id.tv_user, item.user_name);
    }
}
