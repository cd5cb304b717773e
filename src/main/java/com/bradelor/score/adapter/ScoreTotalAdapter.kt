/*
 * Binds each ShopScoreTotalBean to a row with its name, custName and an editable total, and text
 * typed into the EditText is written back into the bound item's total. Each view keeps its current
 * watcher in the EditText tag so that the next bind can remove it.
 */
package com.bradelor.score.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.R
import com.bradelor.commen.utils.StringUtils
import com.bradelor.commen.view.AddGoodsTextWatcher
import com.bradelor.score.bean.ShopScoreTotalBean

class ScoreTotalAdapter : BaseQuickAdapter<ShopScoreTotalBean, BaseViewHolder>(R.layout.adt_score_total) {

    override fun convert(holder: BaseViewHolder, item: ShopScoreTotalBean) {
        holder.setText(R.id.tv_name,item.name).setText(R.id.tv_class_name,item.custName)
        val et = holder.getView<EditText>(R.id.et_num)

        // Views are recycled: drop the previous watcher before setting the text
        val tag = et.tag
        if (tag != null && tag is TextWatcher)
            et.removeTextChangedListener(tag)
        // setText runs only after the old watcher is removed, so filling in this item's value
        // cannot overwrite the previously bound item.
        et.setText(item.total.toString())

        val watcher = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The watcher captures this item, so edits land only on the bean currently shown
                // in the row.
                item.total= StringUtils.toInt(s.toString())
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }
}
