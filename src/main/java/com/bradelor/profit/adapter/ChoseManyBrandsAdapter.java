/*
 * Renders a list of GoodsBrand nodes through a single GoodsBrandProvider; every position reports
 * view type 1, the type that provider declares, so each node reaches its convert.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChoseManyBrandsAdapter extends BaseNodeAdapter {

    public ChoseManyBrandsAdapter() {
        addNodeProvider(new GoodsBrandProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return 1;
    }
}
