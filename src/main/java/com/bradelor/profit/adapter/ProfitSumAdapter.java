/*
 * Shows a load-more capable list of ProfitSumBean.ListBean rows, each with the name from getName
 * plus the sale_gross_profit_amount, pre_gross_profit_amount, gross_profit_amount and rate values.
 */
package com.bradelor.profit.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.profit.bean.ProfitSumBean;

public class ProfitSumAdapter extends BaseQuickAdapter<ProfitSumBean.ListBean, BaseViewHolder> implements LoadMoreModule{
    public ProfitSumAdapter() {
        super(R.layout.item_profit_user);
    }

    @Override
    public void convert(BaseViewHolder helper, ProfitSumBean.ListBean item) {
        helper.setText(R.id.txt,item.getName())
                .setText(R.id.txtSaleProfit,item.sale_gross_profit_amount)
                .setText(R.id.txtPresent,item.pre_gross_profit_amount)
                .setText(R.id.txtProfit,item.gross_profit_amount)
                .setText(R.id.txtRate,item.rate);

        // Even layout positions are white and odd ones #F0F0F0; setting both cases stops a
        // recycled row from keeping the wrong stripe.
        int pos= helper.getLayoutPosition();
        if (pos %2==0){
            helper.itemView.setBackgroundColor(Color.WHITE);
        }else {
            helper.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }
}
