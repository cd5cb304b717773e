/*
 * Node-based brand tree drawn by GoodsBrandListProvider; every node maps to type 1, the provider's
 * type.
 */
package com.bradelor.goods.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class GoodsBrandAdapter extends BaseNodeAdapter {
    public GoodsBrand brand;

    public GoodsBrandAdapter() {
        addNodeProvider(new GoodsBrandListProvider());
    }

    public GoodsBrand getBrand() {
        return this.brand;
    }

    /**
     * Setting the brand redraws the whole list at once, but the row style itself comes from each
     * brand's isChosed flag in the provider, not from this field.
     */
    public void setBrand(GoodsBrand goodsBrand) {
        this.brand = goodsBrand;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        return 1;
    }
}
