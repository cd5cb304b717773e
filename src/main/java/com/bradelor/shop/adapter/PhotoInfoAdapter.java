/*
 * Binds photo entries into tiles labelled with type name and time. An entry without create_at
 * shows the add prompt in place of its image.
 */
package com.bradelor.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.shop.bean.PhotoBeanItem;

public class PhotoInfoAdapter extends BaseQuickAdapter<PhotoBeanItem, BaseViewHolder> {
    public PhotoInfoAdapter() {
        super(R.layout.item_photo_info);
    }

    @Override
    public void convert(BaseViewHolder holder, PhotoBeanItem item) {
        // Example: type_name "A" and create_at "T" show as "A(T)". An empty type_name leaves the
        // label blank.
        if(TextUtils.isEmpty(item.type_name)){
            holder.setText(R.id.tv_type_name, "");
        }else {
            holder.setText(R.id.tv_type_name, item.type_name + "(" + item.create_at + ")");
        }

        GlideUtils.load(getContext(), item.img, ((ImageView) holder.getView(R.id.iv_img)), R.mipmap.pic_placeholders);
        // The image is loaded before this check but stays hidden while create_at is null.
        if(item.create_at==null){
            holder.setGone(R.id.iv_img, true)
                    .setGone(R.id.tv_add, false);
        }else {
            holder.setGone(R.id.iv_img, false)
                    .setGone(R.id.tv_add, true);
        }
    }
}
