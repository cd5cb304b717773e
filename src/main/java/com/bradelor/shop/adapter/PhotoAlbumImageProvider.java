/*
 * Binds PhotoBeanItem nodes of view type 1 into image tiles with a type label.
 */
package com.bradelor.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.shop.bean.PhotoBeanItem;

public class PhotoAlbumImageProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_album_image;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        if (item instanceof PhotoBeanItem) {
            PhotoBeanItem photoBeanItem = (PhotoBeanItem) item;
            // The divider is visible for even pos and invisible for odd pos, so odd tiles keep its
            // space without showing it.
            holder.setText(R.id.tv_type, photoBeanItem.type)
                    .setVisible(R.id.line, photoBeanItem.pos % 2 == 0 ? true : false);
            // Appends a resize query asking the image host for a 110 by 147 fill-cropped
            // thumbnail, and passes img_default_pic to GlideUtils.load.
            GlideUtils.load(getContext(), photoBeanItem.img  + "?x-oss-process=image/resize,m_fill,w_110,h_147", ((ImageView) holder.getView(R.id.iv_image)),R.mipmap.img_default_pic);
        }
    }
}
