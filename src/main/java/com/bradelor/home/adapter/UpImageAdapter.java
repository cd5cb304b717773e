/*
 * Lists uploaded photos by shop name and upload time. The time field is seconds and is shown as
 * year-month-day hour-minute-second.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.shop.bean.PhotoType;

import org.jetbrains.annotations.NotNull;

public class UpImageAdapter extends BaseQuickAdapter<PhotoType, BaseViewHolder> {
    public UpImageAdapter() {
        super(R.layout.item_up_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PhotoType item) {
        // The seconds value is multiplied by 1000L, which makes the product a long; 90 becomes
        // 90000 milliseconds.
        helper.setText(R.id.shopName, item.shopName).setText(R.id.time, Kits.Date.getYmdhms(item.time * 1000L));
    }
}
