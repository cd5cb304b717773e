/*
 * Lists LineBean rows with a checkbox for multi-selection, where row 0 acts as the select-all row.
 * Each row tap goes to onitemclick, which flips the item, keeps row 0 or the other rows in step
 * and redraws the list.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.LineBean;

import java.util.Iterator;
import java.util.List;

public class ShopLinesAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

    public ShopLinesAdapter(@Nullable List<LineBean> data) {
        super(R.layout.item_shop_filter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LineBean item) {
        helper.setText(R.id.name, item.line_name)
                .setGone(R.id.iv_jt, true)
                .setGone(R.id.iv_select, true)
                .setImageResource(R.id.iv_chosed,  (item.isChosed  ? R.mipmap.icon_address_3 : R.mipmap.icon_address_4));
        helper.itemView.setOnClickListener(v -> {
            onitemclick(item, helper);
        });

    }

    public final void onitemclick(LineBean item, BaseViewHolder helper) {
        item.isChosed = !item.isChosed;
        // Tapping row 0 copies its new state onto every row, row 0 included.
        if (helper.getAdapterPosition() == 0) {
            Iterator<LineBean> iterator = getData().iterator();
            while (iterator.hasNext()) {
                iterator.next().isChosed = item.isChosed;
            }
        } else {
            if (!item.isChosed) {//取消，同步全部
                getData().get(0).isChosed = false;
            } else {//选时，同步全部
                // Row 0 is set only when the loop reaches the last index without meeting an
                // unchecked row. With [all, A, B] and A and B checked, i reaches 2 and row 0 is
                // set. A list that holds only row 0 never enters the loop.
                int size = getData().size();
                for (int i = 1; i < size; i++) {
                    LineBean bean = getData().get(i);
                    if (!bean.isChosed) {//只要一个没选，全部则不选
                        break;
                    } else {
                        if (i == size - 1) {//全部
                            getData().get(0).isChosed = true;
                        }
                    }
                }
            }
        }
        // A full refresh, since row 0 and other rows can change together.
        notifyDataSetChanged();

    }

}
