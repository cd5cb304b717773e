/*
 * Provider for view type 1 in ShopVisitPhotoAdapter that binds a DisplayPhoto with its type label,
 * a divider line and an image.
 */
package com.bradelor.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.shop.bean.DisplayPhoto;

public class VisitPhotoImageProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visit_shop_photo;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // A node of any other class leaves the row as inflated.
        if (data instanceof DisplayPhoto) {
            DisplayPhoto entity = (DisplayPhoto) data;
            holder.setText(R.id.tv_name, entity.type)
                    .setVisible(R.id.line, entity.pos % 2 == 0);
            // A resize query with fill mode and a size of 110 by 147 is appended to the image URL,
            // and img_placeholder is passed as the placeholder.
            GlideUtils.load(getContext(), entity.img + "?x-oss-process=image/resize,m_fill,w_110,h_147", (ImageView) holder.getView(R.id.iv_photo), R.mipmap.img_placeholder);
        }
    }

}
