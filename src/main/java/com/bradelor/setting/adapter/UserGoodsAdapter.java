/*
 * Lists goods by goods_name, with a striped background alternating by layout position and a check
 * box drawn from is_rel. A row tap toggles is_rel on the bound bean, calls the optional listener
 * with the bean and zeros for both ints, and updates only that row's box image.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.setting.bean.UserGoods;

import org.jetbrains.annotations.NotNull;

public class UserGoodsAdapter extends BaseQuickAdapter<UserGoods, BaseViewHolder> {
    public OnItemClick<UserGoods> onItemClick;

    public UserGoodsAdapter() {
        super(R.layout.item_user_brand);
    }

    /**
     * The listener is looked up when a row is tapped, so setting it later still reaches rows
     * already bound.
     */
    public void setOnItemClick(OnItemClick<UserGoods> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserGoods data) {
        holder.setText(R.id.tv_name, data.goods_name);
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        if (data.is_rel == 1) {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_green);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_normal);
        }

        // Reattached on every bind so the recycled holder toggles the bean it currently shows.
        holder.itemView.setOnClickListener(v -> {
            data.is_rel = (data.is_rel == 1 ? 0 : 1);
            if (onItemClick != null) onItemClick.onClick(data, 0, 0);
            if (data.is_rel == 1) {
                holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_green);
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_normal);
            }
        });
    }

}
