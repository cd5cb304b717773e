/*
 * Node-based brand list for picking a brand, drawn by GoodsBrandProvider, which shades the row
 * whose brand_id matches the brand held here.
 */
package com.bradelor.goods.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class ChoseGoodsBrandsAdapter extends BaseNodeAdapter {
    public GoodsBrand brand;

    /**
     * Does not redraw the list; the caller must refresh the rows for the shading to move.
     */
    public void setBrand(GoodsBrand goodsBrand) {
        this.brand = goodsBrand;
    }

    public GoodsBrand getBrand() {
        return this.brand;
    }

    public ChoseGoodsBrandsAdapter() {
        addNodeProvider(new GoodsBrandProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // Every node maps to type 1, the type GoodsBrandProvider declares.
        return 1;
    }
}
