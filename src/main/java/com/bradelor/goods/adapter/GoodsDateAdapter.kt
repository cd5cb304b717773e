/*
 * Shows each GoodsDateBean's goods_production_date in an item_goods_date row, and registers tv_del
 * so that taps on it reach the adapter's child-click listener.
 */
package com.bradelor.goods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.goods.bean.GoodsDateBean

class GoodsDateAdapter : BaseQuickAdapter<GoodsDateBean, BaseViewHolder>(R.layout.item_goods_date,null){
    init {
        addChildClickViewIds(R.id.tv_del)
    }
    override fun convert(holder: BaseViewHolder, item: GoodsDateBean) {
        holder.setText(R.id.tv_date,item.goods_production_date)
    }
}
