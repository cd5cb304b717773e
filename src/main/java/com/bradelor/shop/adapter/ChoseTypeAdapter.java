/*
 * Renders a checkable list of photo types in which the entry at position 0, the one with an empty
 * id, acts as select-all and is kept consistent with the other rows on every tap. Each row hides
 * its right arrow and forced label and shows a fold or unfold icon that reflects its isCheck flag.
 * After each tap the whole list is redrawn through ListUtils.
 */
package com.bradelor.shop.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.shop.bean.PhotoTypeBean;

public class ChoseTypeAdapter extends BaseQuickAdapter<PhotoTypeBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, PhotoTypeBean item) {
        holder.setText(R.id.tv_type_name, item.type_name)
                .setGone(R.id.iv_right, true)
                .setGone(R.id.tv_forced, true)
                .setGone(R.id.iv_img, false)
                .setImageResource(R.id.iv_img, item.isCheck ? R.mipmap.icon_fold : R.mipmap.icon_unfold)
        ;

        // Rebinding replaces the listener, so a recycled row always toggles the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onitemclick(item));
    }

    public ChoseTypeAdapter() {
        super(R.layout.item_type_list);
    }

    public final void onitemclick(PhotoTypeBean item) {
        item.isCheck = !item.isCheck;
        // an item without id is the "select all" entry at position 0
        if (TextUtils.isEmpty(item.id)) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).isCheck = item.isCheck;
            }
        } else {
            if (item.isCheck) {
                boolean ischeck = false;
                // Example with four rows [all, a, b, c]: checking c while a and b are checked
                // walks i = 1, 2, 3 without breaking and sets ischeck at i = 3. If b were
                // unchecked, the loop breaks at i = 2 and ischeck stays false.
                for (int i = 1; i < getData().size(); i++) {
                    if (getData().get(i).isCheck) {
                        if (i == getData().size() - 1) {
                            ischeck = true;
                        }
                    } else {
                        break;
                    }
                }
                getData().get(0).isCheck = ischeck;
            } else {
                getData().get(0).isCheck=false;
            }
        }

        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }
}
