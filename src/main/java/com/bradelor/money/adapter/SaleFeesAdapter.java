/*
 * Lists sales expenses with paged loading through LoadMoreModule, showing customer, fee type,
 * amount and user. The type field picks the second line under amount and user, so the same row
 * layout serves two list modes.
 */
package com.bradelor.money.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.SaleFeesListBean;

/**
 * 费用列表
 */
public class SaleFeesAdapter extends BaseQuickAdapter<SaleFeesListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * With type 0 the second lines show left_money and check_at; any other value shows settle_type
     * and create_at. setType only stores the value, so it must be set before rows bind or the list
     * refreshed afterwards.
     */
    public int type;

    public SaleFeesAdapter() {
        super(R.layout.item_sale_fees);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, SaleFeesListBean item) {
        helper.setText(R.id.tv_shop_name, item.cust_name)
                .setText(R.id.tv_fees_name, item.funds_type)
                .setText(R.id.tv_money, item.money + "\n" + (type == 0 ? item.left_money : item.settle_type))
                .setText(R.id.tv_user, item.user_name + "\n" + (type == 0 ? item.check_at : item.create_at));
    }
}
