/*
 * Draws the view-type-2 nodes of the return statistics node list: RefundTypeBean rows with a name
 * label and an amount. A node of any other class is left unbound. Both texts take one fixed color
 * when the refund type is 1, and another color for every other type.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.RefundTypeBean;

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
    public void convert(@NonNull BaseViewHolder holder, @Nullable BaseNode node) {
        if (node instanceof RefundTypeBean) {
            RefundTypeBean refundType = (RefundTypeBean) node;
            // The name gets a trailing full-width colon, so a name "X" shows as "X：" beside its
            // money value.
            holder.setText(R.id.tv_name, refundType.name + "：")
                    .setText(R.id.tv_amt, refundType.money)
                    .setTextColor(R.id.tv_name,refundType.type == 1?Color.parseColor("#FF3841"):Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_amt,refundType.type == 1?Color.parseColor("#FF3841"):Color.parseColor("#333333"));

        }
    }
}
