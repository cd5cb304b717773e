/*
 * Fills one adapter_shop_score row per BaseBean with its name, hiding the divider line on the
 * final row.
 */
package com.bradelor.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.commen.bean.BaseBean

class ShopScoreAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.adapter_shop_score) {
    /**
     * With five items, only layoutPosition 4 equals data.size - 1, so only that row hides
     * view_score_line.
     */
    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        // The last row has no divider line below it
        holder.setText(R.id.tv_score_name, item.name)
            .setGone(R.id.view_score_line, holder.layoutPosition == data.size - 1)
    }

}
