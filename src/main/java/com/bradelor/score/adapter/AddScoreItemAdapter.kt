/*
 * Binds rule rows of three text fields (min, max, score) to a ScoreRulerBean. Each field writes
 * its text back into the bean through a watcher, which is swapped on every bind by way of the view
 * tag. The first row shows the label and hides the delete icon, so the first rule cannot be
 * deleted from the UI, while later rows show delete. Clicks on the add and delete icons are only
 * registered here; whoever sets the child-click listener handles them.
 */
package com.bradelor.score.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bradelor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.commen.view.AddGoodsTextWatcher
import com.bradelor.score.bean.ScoreRulerBean

class AddScoreItemAdapter : BaseQuickAdapter<ScoreRulerBean, BaseViewHolder>(R.layout.item_add_score_item) {

    /**
     * Starts false, but init sets it to true, so a new adapter is enabled until setEnable(false)
     * is called.
     */
    private var isEnable = false

    init {
        addChildClickViewIds(R.id.iv_add_rule, R.id.iv_del)
        isEnable = true
    }


    fun isEnable(): Boolean {
        return isEnable
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    override fun convert(holder: BaseViewHolder, item: ScoreRulerBean) {
        // Row 0 shows the label and no delete icon; every other row hides the label and shows
        // delete.
        holder.setVisible(R.id.tv_label, holder.layoutPosition == 0)
                .setVisible(R.id.iv_del, holder.layoutPosition != 0)

        val et1 = holder.getView<EditText>(R.id.et_left)
        val et2 = holder.getView<EditText>(R.id.et_mid)
        val et3 = holder.getView<EditText>(R.id.et_right)

        // Disabling the fields stops editing; the watchers are still attached.
        et1.isEnabled = isEnable
        et2.isEnabled = isEnable
        et3.isEnabled = isEnable

        (et1.tag as? TextWatcher)?.let {
            // Detach the previous binding's watcher before setText, or the new value would also
            // land in the bean this recycled view last showed.
            et1.removeTextChangedListener(it)
        }
        et1.setText(item.min)
        val left = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.min = editable.toString()
            }
        }
        et1.addTextChangedListener(left)
        et1.tag = left

        (et2.tag as? TextWatcher)?.let {
            et2.removeTextChangedListener(it)
        }
        et2.setText(item.max)
        val mid = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.max = editable.toString()
            }
        }
        et2.addTextChangedListener(mid)
        et2.tag = mid

        (et3.tag as? TextWatcher)?.let {
            et3.removeTextChangedListener(it)
        }
        et3.setText(item.score)
        val right = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.score = editable.toString()
            }
        }
        et3.addTextChangedListener(right)
        et3.tag = right
    }

}
