/*
 * Renders each ShopScoreRulerBean as one text line; for example min 60, max 80 and score 5 give
 * "60-80   5分".
 */
package com.bradelor.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.score.bean.ShopScoreRulerBean

class ScoreRulerAdapter : BaseQuickAdapter<ShopScoreRulerBean, BaseViewHolder>(R.layout.adt_score_ruler) {

    override fun convert(holder: BaseViewHolder, item: ShopScoreRulerBean) {
        holder.setText(R.id.tv_name, "${item.min}-${item.max}   ${item.score}分")
    }
}
