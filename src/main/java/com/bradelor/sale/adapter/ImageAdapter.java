/*
 * Loads each product image from its stored URL, without the resize query that list thumbnails add,
 * into a zoomable PhotoView.
 */
package com.bradelor.sale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.goods.bean.GoodsImage;

public class ImageAdapter extends BaseQuickAdapter<GoodsImage, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsImage item) {
        // PhotoView handles zooming itself; the adapter only loads the image.
        PhotoView iv = helper.getView(R.id.photo_view);

        GlideUtils.load(getContext(),item.img_url,iv);
    }
}
