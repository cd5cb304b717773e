/*
 * Lists channels with a checkbox; tapping anywhere on a row flips that channel's isChosed flag and
 * rebinds the row. Other rows are not cleared, so several channels can be chosen at once.
 */
package com.bradelor.score.adapter

import android.widget.CheckBox
import com.bradelor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.commen.utils.ListUtils
import com.bradelor.yuncunhuo.bean.CustomerRouteBean

class ChoseChannelAdapter : BaseQuickAdapter<CustomerRouteBean.ChannelBean, BaseViewHolder>(R.layout.item_single_choose) {
    override fun convert(holder: BaseViewHolder, item: CustomerRouteBean.ChannelBean) {
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        // With the checkbox neither focusable nor clickable, taps reach the row listener, and the
        // box only mirrors isChosed.
        checkBox.isFocusable = false
        checkBox.isClickable = false
        holder.setText(R.id.tv_name, item.channel_name)
        checkBox.isChecked = item.isChosed
        holder.itemView.setOnClickListener {
            item.isChosed = !item.isChosed
            // Rebinding the row redraws the checkbox from the flipped flag.
            ListUtils.notifyItemChanged(recyclerView, this, holder.layoutPosition)
        }
    }

}
