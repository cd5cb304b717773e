package com.bradelor.statistics.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.RefundTypeBean;

/**
 * Renders RefundTypeBean nodes as view type 2. This is the fallback type returned by
 * ReturnStatisticsDetailAdapter.
 */
public class ReturnStaticsDetailFooterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_item_return_goods_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        // Other node types are skipped and bind nothing.
        if (baseNode instanceof RefundTypeBean) {
            RefundTypeBean t = (RefundTypeBean) baseNode;
            // A full-width colon is appended to the name. Type 1 paints the name and amount red,
            // and any other type uses dark gray.
            baseViewHolder.setText(R.id.tv_name, t.name + "：")
                    .setText(R.id.tv_amt, t.money)
                    .setTextColor(R.id.tv_name,t.type == 1?Color.parseColor("#FF3841"):Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_amt,t.type == 1?Color.parseColor("#FF3841"):Color.parseColor("#333333"));

        }
    }
}
