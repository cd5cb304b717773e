/*
 * Binds each score category row: an editable category name above a nested list of sub-items edited
 * by AddScoreSunAdapter. Name edits are written straight into the bound ScoreClassBean, and every
 * bind builds a fresh nested adapter over that bean's own sub-item list, so the beans always hold
 * what the form shows. A child click in the nested list appends an empty sub-item, refreshes the
 * nested list and posts an AddSunEvent. The enabled flag is only read while binding, so set it
 * before rows are bound or refresh them afterwards.
 */
package com.bradelor.score.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradelor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.commen.utils.ListUtils
import com.bradelor.commen.view.AddGoodsTextWatcher
import com.bradelor.score.bean.AddSunEvent
import com.bradelor.score.bean.ScoreClassBean
import com.bradelor.score.bean.ScoreSunBean
import org.greenrobot.eventbus.EventBus

class AddScoreClassAdapter : BaseQuickAdapter<ScoreClassBean, BaseViewHolder>(R.layout.item_add_score_class) {

    /**
     * Read only in convert, so a change affects rows bound after it.
     */
    private var isEnable = true

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    override fun convert(holder: BaseViewHolder, item: ScoreClassBean) {

        val et = holder.getView<EditText>(R.id.et_class_name)
        et.isEnabled = isEnable

        val rv = holder.getView<RecyclerView>(R.id.rv_list)

        // The adapter position is used as is, e.g. the row at position 2 is titled 分类2.
        holder.setText(R.id.tv_title, "分类${holder.absoluteAdapterPosition}")

        (et.tag as? TextWatcher)?.let {
            // The tag holds the watcher from this view's previous binding. Detaching it before
            // setText keeps the new text from being written into the bean this recycled view
            // showed before.
            et.removeTextChangedListener(it)
        }
        et.setText(item.class_name)
        val left = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.class_name = editable.toString()
            }

        }
        et.addTextChangedListener(left)
        // Stored in the tag so the next bind of this view can detach it.
        et.tag = left

        rv.layoutManager = LinearLayoutManager(context)
        val adapter = AddScoreSunAdapter()
        adapter.setEnable(isEnable)
        rv.adapter = adapter
        // The nested adapter works on item.getSunList() itself, so added sub-items land in the bean.
        adapter.setNewInstance(item.getSunList())
        // Disabled lists get no click handler, so their add icon does nothing.
        if (adapter.isEnable()) {
            adapter.setOnItemChildClickListener { _, _, position ->
                adapter.addData(ScoreSunBean())
                ListUtils.notifyDataSetChanged(rv, adapter)
                // The row number posted is layoutPosition + 1, e.g. the third row (layoutPosition
                // 2) sends 3, together with the clicked sub-item's position.
                EventBus.getDefault().post(AddSunEvent(holder.layoutPosition + 1, position))
            }
        }
    }
}
