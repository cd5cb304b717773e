/*
 * Lays out an album as PhotoBean title nodes and their image nodes. Titles are registered as
 * full-span, so in a grid they take a whole row.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.shop.bean.PhotoBean;

import java.util.List;

public class PhotoAlbumAdapter extends BaseNodeAdapter implements LoadMoreModule {
    public PhotoAlbumAdapter() {
        addFullSpanNodeProvider(new PhotoAlbumTitleProvider());
        addNodeProvider(new PhotoAlbumImageProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof PhotoBean) {
            return 0;
        } else {
            return 1;
        }
    }
}
