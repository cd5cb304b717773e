/*
 * Binds shop photo-list rows, copying the shop name and four text fields of each PhotoList into
 * the row, and implements LoadMoreModule for paged loading.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.PhotoList;

public class ShopPhotoAdapter extends BaseQuickAdapter<PhotoList, BaseViewHolder> implements LoadMoreModule {
    public ShopPhotoAdapter() {
        super(R.layout.item_shop_photo_list);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoList item) {
        // Each field goes straight into its TextView, with no formatting or null handling here.
        helper.setText(R.id.tv_shopName, item.cust_name)
                .setText(R.id.tv_lastShop, item.tiele_img)
                .setText(R.id.tv_lastShop2, item.visit_img)
                .setText(R.id.tv_display, item.display_img)
                .setText(R.id.tv_lastStation, item.last);

    }
}
