/*
 * Binds each ShopScoreBean into a load-more row, with creator and name on two lines, customer name
 * and creation time on two lines, and a check cell. A check_id of 0 shows an underlined "审核" in
 * blue; any other check_id shows check_score in dark text.
 */
package com.bradelor.score.adapter

import android.graphics.Color
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.score.bean.ShopScoreBean

class ShopScoreAdapter : BaseQuickAdapter<ShopScoreBean, BaseViewHolder>(R.layout.adt_shop_score),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShopScoreBean) {
        holder.setText(R.id.tv_staff_name,item.create_name+"\n"+item.name)
            .setText(R.id.tv_custom,item.cust_name+"\n"+item.create_at)
        val tvCheck = holder.getView<TextView>(R.id.tv_edit)
        tvCheck.let {
            it.text= Html.fromHtml(if(item.check_id==0) "<u>审核</u>"
            else item.check_score.toString())
            it.setTextColor(Color.parseColor(if(item.check_id==0) "#5B9AFF" else "#333333"))
        }
    }
}
