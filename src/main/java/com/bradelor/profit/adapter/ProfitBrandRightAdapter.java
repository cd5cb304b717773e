/*
 * Binds the figures for ProfitBrandBean.ListBean rows in the item_sku layout, the same row type
 * that ProfitBrandLeftAdapter shows names for.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.profit.bean.ProfitBrandBean;

public class ProfitBrandRightAdapter extends BaseQuickAdapter<ProfitBrandBean.ListBean, BaseViewHolder> {
    public ProfitBrandRightAdapter(int type) {
        super(R.layout.item_sku);
    }

    @Override
    public void convert(BaseViewHolder vh, ProfitBrandBean.ListBean item) {
        // bfb gets a percent sign appended, so 12.5 shows as 12.5%; the other values are written
        // as they come.
        vh.setText(R.id.txtRateNum,item.rate)
                .setText(R.id.txtSale,item.sale_money)
                .setText(R.id.txtTuihuo,item.return_money)
                .setText(R.id.txtProfit,item.profit_money)
                .setText(R.id.txtProfitRate,item.bfb+"%");
    }
}
