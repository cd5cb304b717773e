/*
 * Binds the cash row of a goods section, view type 4, which is selected when a GoodsInfoBean's
 * type field is 4.
 */
package com.bradelor.display.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.bean.DisplayBean;

public class DisplayInfoCashProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_info_cash_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
       if (item instanceof DisplayBean.CustomercashphaseBean.GoodsInfoBean) {
            DisplayBean.CustomercashphaseBean.GoodsInfoBean modelBean = (DisplayBean.CustomercashphaseBean.GoodsInfoBean) item;
            // goods_value fills tv_cash_money, specs fills tv_had_money and str_unit fills
            // tv_all_money. Other node types leave the row unchanged.
            helper.setText(R.id.tv_cash_money, modelBean.goods_value)
                    .setText(R.id.tv_had_money, modelBean.specs)
                    .setText(R.id.tv_all_money, modelBean.str_unit);
        }
    }
}
