/*
 * Node adapter for the brand picker: it registers one SupplierBrandProvider and reports type 1 for
 * every position, matching that provider's view type, so all nodes use its item_brand layout.
 */
package com.bradelor.setting.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SupplierSelBrandsAdapter extends BaseNodeAdapter {

    public SupplierSelBrandsAdapter() {
        addNodeProvider(new SupplierBrandProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return 1;
    }

}
