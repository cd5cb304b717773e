/*
 * Binds each DepartUser to a row showing name and roles, with a zebra background and a check icon
 * driven by is_rel. Tapping a row flips is_rel in the item itself, tells the optional onItemClick
 * listener, then redraws only the icon, so the list items hold the selection state.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.setting.bean.DepartUser;

public class DepartUserAdapter extends BaseQuickAdapter<DepartUser, BaseViewHolder> {

    /**
     * Optional; when null, taps still toggle the item but nobody is told.
     */
    public OnItemClick<DepartUser> onItemClick;

    public DepartUserAdapter() {
        super(R.layout.item_depart_user);
    }

    public void setOnItemClick(OnItemClick<DepartUser> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void convert(BaseViewHolder holder, DepartUser item) {
        // Even layout positions get white and odd ones light gray, e.g. rows 0, 2, 4 are white.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.setBackgroundColor(R.id.top, Color.WHITE);
        } else {
            holder.setBackgroundColor(R.id.top, Color.parseColor("#F7F7F7"));
        }
        holder.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_duty, item.roles);

        if (item.is_rel == 1) {
            holder.setImageResource(R.id.iv_check, R.mipmap.st_checked);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.st_unchecked);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 counts as unchecked, so an is_rel of 0 or 2 both become 1
                // here.
                item.is_rel = item.is_rel == 1 ? 0 : 1;
                if (onItemClick != null) {
                    // The listener sees is_rel after the flip; both int arguments are always 0.
                    onItemClick.onClick(item, 0, 0);
                }
                if (item.is_rel == 1) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.st_checked);
                } else {
                    holder.setImageResource(R.id.iv_check, R.mipmap.st_unchecked);
                }
            }
        });
    }
}
