/*
 * Binds one detail line of a sold goods item: the unit price, the quantity followed by the unit
 * name, and the line amount.
 */
package com.bradelor.reconciliation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.reconciliation.bean.SaleDetaiBean;

public class SaleBodyAdapter extends BaseQuickAdapter<SaleDetaiBean.MxListBean.GlistBean.DetailBean, BaseViewHolder> {
    public SaleBodyAdapter() {
        super(R.layout.item_reconciliation_sale_body_body);
    }

    @Override
    public void convert(BaseViewHolder helper, SaleDetaiBean.MxListBean.GlistBean.DetailBean item) {
        // goods_num and unit_name are joined with no separator between them.
        helper.setText(R.id.tv_price, item.goods_price)
                .setText(R.id.tv_goods_num, item.goods_num + item.unit_name)
                .setText(R.id.tv_goods_price, item.goods_money);

    }
}
