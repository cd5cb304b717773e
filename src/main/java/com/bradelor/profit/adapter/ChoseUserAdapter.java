/*
 * Lists User entries in the item_checked layout, with the supplied list becoming the adapter's
 * data; each bind writes user_name and picks the selected or unselected image from isChosed.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.transfer.bean.User;

import java.util.List;

public class ChoseUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public ChoseUserAdapter(List<User> userList) {
        super(R.layout.item_checked, userList);
    }

    @Override
    public void convert(BaseViewHolder vh, User item) {
        vh.setText(R.id.txt, item.user_name)
                .setImageResource(R.id.img, item.isChosed? R.mipmap.registerselected : R.mipmap.registernotselected);

    }
}
