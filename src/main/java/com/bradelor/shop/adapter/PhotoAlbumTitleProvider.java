/*
 * Binds PhotoBean nodes of view type 0 into album section headers showing the creation time.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.PhotoBean;

public class PhotoAlbumTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_album_title;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        if (item instanceof PhotoBean) {
            PhotoBean photoBean = (PhotoBean) item;
            holder.setText(R.id.tv_time, photoBean.create_at);
            // The more link is hidden only when sub is null. A non-null list shows it, even an
            // empty one.
            if (photoBean.sub == null) {
                holder.setGone(R.id.tv_more, true);
            } else {
                holder.setGone(R.id.tv_more, false);
            }
        }
    }
}
