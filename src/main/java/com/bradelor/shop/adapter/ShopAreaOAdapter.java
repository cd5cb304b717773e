/*
 * Shows shop area nodes through a single ShopAreaOProvider. getItemType returns 1 for every node,
 * so all rows go to the provider registered under type 1.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ShopAreaOAdapter extends BaseNodeAdapter {


    public ShopAreaOAdapter() {
        addNodeProvider(new ShopAreaOProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        return 1;
    }
}
