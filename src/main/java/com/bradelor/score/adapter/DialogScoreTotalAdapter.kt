/*
 * Shows one line per total: the item name and customer name, each followed by a full-width colon,
 * and the total as text.
 */
package com.bradelor.score.adapter

import com.bradelor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.score.bean.ShopScoreTotalBean

class DialogScoreTotalAdapter : BaseQuickAdapter<ShopScoreTotalBean, BaseViewHolder>(R.layout.item_dialog_score_total) {
    override fun convert(holder: BaseViewHolder, item: ShopScoreTotalBean) {
        holder.setText(R.id.tv_name, item.name + "：")           // 项目名称
                .setText(R.id.tv_score, item.total.toString())   // 项目得分
                .setText(R.id.tv_label, item.custName + "：")    // 客户名称
    }

}
