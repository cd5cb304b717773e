package com.bradelor.score.adapter

import com.bradelor.R
import com.bradelor.score.bean.ShopScoreTotalBean
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The total row of a score class, read only (type 2): the staff's total and the reviewer's.
 */
class ScoreTotalInfoProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_shop_score_total

    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is ShopScoreTotalBean) return
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_score, "${item.total}分  审核：${item.checkScore}分")
    }
}
