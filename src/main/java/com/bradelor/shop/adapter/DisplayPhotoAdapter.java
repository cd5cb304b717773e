/*
 * Binds display photos into rows with an image and an optional caption, and alternates a spacer
 * between the two sides by position.
 */
package com.bradelor.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.shop.bean.DisplayPhoto;

public class DisplayPhotoAdapter extends BaseQuickAdapter<DisplayPhoto, BaseViewHolder> implements LoadMoreModule {
    public DisplayPhotoAdapter() {
        super(R.layout.item_photo_display);
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayPhoto item) {
        // alternate the spacer side between even and odd positions
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.setGone(R.id.left, true).setGone(R.id.right, false);

        } else {
            holder.setGone(R.id.left, false).setGone(R.id.right, true);
        }
        GlideUtils.load(getContext(), item.img, ((ImageView) holder.getView(R.id.iv_img)));
        // A non-empty type gives a two-line caption, type first and then create_at. With no type
        // the caption is hidden.
        if (!TextUtils.isEmpty(item.type)) {
            holder.setText(R.id.tv_name, item.type + "\n" + item.create_at).setGone(R.id.tv_name, false);
        } else {
            holder.setGone(R.id.tv_name, true);
        }
    }
}
