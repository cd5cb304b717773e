/*
 * Two-level photo list of full-width title nodes and photo nodes. getItemType sends DisplayPhoto
 * nodes to view type 1, the image provider, and every other node to type 0, the title provider.
 * These numbers must equal what the providers return from getItemViewType.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.shop.bean.DisplayPhoto;

import java.util.List;

public class ShopVisitPhotoAdapter extends BaseNodeAdapter implements LoadMoreModule {
    public ShopVisitPhotoAdapter() {
        super();
        // Registering the title provider as full span makes title rows take a whole row of the
        // grid.
        addFullSpanNodeProvider(new VisitPhotoTitleProvider());
        addNodeProvider(new VisitPhotoImageProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof DisplayPhoto) {
            return 1;
        } else {
            return 0;
        }
    }
}
