/*
 * Provider for view type 0, the full-width title row of ShopVisitPhotoAdapter. It prints the
 * creation time and user name separated by a space for VisitShopPhoto nodes, and leaves any other
 * node's row as inflated.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.VisitShopPhoto;

public class VisitPhotoTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // 0 matches the default branch of ShopVisitPhotoAdapter.getItemType, so every node that is
        // not a DisplayPhoto lands here.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visit_shop_photo_title;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        if (data instanceof VisitShopPhoto) {
            VisitShopPhoto entity = (VisitShopPhoto) data;
            holder.setText(R.id.tv_title, entity.create_at + " " + entity.user_name);
        }
    }

}
