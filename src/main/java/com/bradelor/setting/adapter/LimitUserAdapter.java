/*
 * Lists SaleUser rows with department and user name and a check icon taken from is_check.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.SaleUser;

public class LimitUserAdapter extends BaseQuickAdapter<SaleUser, BaseViewHolder> {
    public LimitUserAdapter() {
        super(R.layout.item_limit_user);
    }

    @Override
    public void convert(BaseViewHolder holder, SaleUser item) {
        // Both names turn red when is_default is -1 and dark gray for any other value.
        int color = Color.parseColor(item.is_default == -1 ? "#FF3941" : "#333333");
        holder.setText(R.id.tv_part_name, item.depart_name)
                .setText(R.id.tv_user_name, item.user_name)
                .setTextColor(R.id.tv_user_name, color)
                .setTextColor(R.id.tv_part_name, color)
                .setImageResource(R.id.iv_choose, item.is_check == 1 ? R.mipmap.st_checked : R.mipmap.st_unchecked);

        holder.itemView.setOnClickListener(v -> {
            // Only users whose is_able is 1 can be toggled; for the rest a tap does nothing. The
            // toggle maps 0 to 1 and any other value to 0, and only the icon is redrawn.
            if (item.is_able == 1) {
                item.is_check = item.is_check == 0 ? 1 : 0;
                holder.setImageResource(R.id.iv_choose, item.is_check == 1 ?
                        R.mipmap.st_checked : R.mipmap.st_unchecked);
            }
        });
    }
}
