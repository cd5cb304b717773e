/*
 * Binds GoodsList nodes into rows with goods name, specs and quantity.
 */
package com.bradelor.shop.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.GoodsList;

public class DispatchResultGoodsProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 2 is also what DispatchResultAdapter assigns to any node that is neither an
        // OrderList nor an AllotList.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dispatch_result_goods;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        if (item instanceof GoodsList) {
            GoodsList goodsList = (GoodsList) item;
            // An empty goods_num leaves the quantity blank. Otherwise number and unit are joined
            // without a space, so "12" and "box" show as "12box".
            holder.setText(R.id.tv_goods_name, goodsList.goods_name)
                    .setText(R.id.tv_specs, goodsList.specs)
                    .setText(R.id.tv_good_num, TextUtils.isEmpty(goodsList.goods_num) ? "" : goodsList.goods_num + goodsList.unit_name);
        }
    }
}
