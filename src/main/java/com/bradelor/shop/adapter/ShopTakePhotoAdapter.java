/*
 * Shows photo slots as an image with its type name beneath. Each image is loaded from the item's
 * url through GlideUtils, with ic_photo_default passed as the placeholder resource. Tapping the
 * image reports the item, action code 0 and the current position to mListener when one is set.
 */
package com.bradelor.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.shop.bean.PhotoType;

public class ShopTakePhotoAdapter extends SingleRecyclerAdapter<PhotoType> {
    public ShopTakePhotoAdapter() {
        super(R.layout.item_take_photo);
    }

    @Override
    public void convert(MultipleViewHolder holder, PhotoType item) {
        ImageView iv = holder.getView(R.id.iv_image);
        TextView tv = holder.getView(R.id.tv_name);

        GlideUtils.load(getContext(), item.url, iv, R.mipmap.ic_photo_default);
        tv.setText(item.type_name);

        iv.setOnClickListener(v -> {
            if (null != mListener) mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
