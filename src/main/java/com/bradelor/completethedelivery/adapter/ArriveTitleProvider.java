/*
 * Binds group header nodes (view type 0) by showing each OrderDetailInfoBean's front_type_text as
 * the subtitle; nodes of other classes are skipped.
 */
package com.bradelor.completethedelivery.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.completethedelivery.bean.OrderDetailInfoBean;

import org.jetbrains.annotations.NotNull;

public class ArriveTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 0 keeps group nodes apart from goods rows, which use type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_arrive_title;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        if (!(item instanceof OrderDetailInfoBean)) return;

        helper.setText(R.id.subtitle_tv, ((OrderDetailInfoBean) item).front_type_text);
    }
}
