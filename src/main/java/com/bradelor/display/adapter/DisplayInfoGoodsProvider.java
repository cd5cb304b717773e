/*
 * Binds a goods row, view type 0, for GoodsInfoBean nodes: the goods name, its unit string in the
 * count view and goods_value in the money view. Other node types leave the views unchanged.
 */
package com.bradelor.display.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.bean.DisplayBean;

public class DisplayInfoGoodsProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_info_goods_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (item instanceof DisplayBean.CustomercashphaseBean.GoodsInfoBean) {
            DisplayBean.CustomercashphaseBean.GoodsInfoBean child = (DisplayBean.CustomercashphaseBean.GoodsInfoBean) item;
            helper.setText(R.id.tv_goods_name, child.goods_name)
                    .setText(R.id.tv_goods_num, child.str_unit)
                    .setText(R.id.tv_goods_money, child.goods_value);

        }
    }
}
