/*
 * Lists DriverBean entries in the item_checked layout, showing user_name and a selected or
 * unselected image from isChosed; no data is passed at construction, so the caller supplies the
 * list later.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.prize.bean.DriverBean;

public class ChoseStaffAdapter extends BaseQuickAdapter<DriverBean, BaseViewHolder> {
    public ChoseStaffAdapter() {
        super(R.layout.item_checked);
    }

    @Override
    public void convert(BaseViewHolder vh, DriverBean item) {
        vh.setText(R.id.txt, item.user_name)
                .setImageResource(R.id.img, item.isChosed? R.mipmap.registerselected : R.mipmap.registernotselected);

    }
}
