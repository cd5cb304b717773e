/*
 * Shows shop areas as a node tree drawn by one ShopAreaProvider. The provider is kept in a field
 * so that setSelectedAll can pass the current data to its setAllChosed with true.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ShopAreaAdapter extends BaseNodeAdapter {

    public ShopAreaProvider provider;

    public void setSelectedAll() {
        provider.setAllChosed(getData(), true);
    }

    public ShopAreaAdapter() {
        provider = new ShopAreaProvider();
        addNodeProvider(provider);
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // Every node gets type 1, so all rows go to the provider registered under that type.
        return 1;
    }

}
