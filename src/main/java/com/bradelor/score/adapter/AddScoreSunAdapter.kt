/*
 * Binds sub-item rows: four text fields (name, description, photo name, photo count) and a nested
 * list of rule rows handled by AddScoreItemAdapter. Each field writes into the ScoreSunBean
 * through a watcher that is replaced on every bind by way of the view tag. The nested adapter is
 * built fresh on each bind over the bean's own rule list, so rules that are added or removed
 * change the bean directly. The add icon is reported as a child click for the parent adapter to
 * handle.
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
import com.bradelor.commen.view.AddGoodsTextWatcher
import com.bradelor.score.bean.ScoreRulerBean
import com.bradelor.score.bean.ScoreSunBean

class AddScoreSunAdapter : BaseQuickAdapter<ScoreSunBean, BaseViewHolder>(R.layout.item_add_score_sun) {

    /**
     * Starts false, but init sets it to true, so a new adapter is enabled unless setEnable(false)
     * follows.
     */
    private var isEnable = false

    init {
        addChildClickViewIds(R.id.iv_add)
        isEnable = true
    }


    fun isEnable(): Boolean {
        return isEnable
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    override fun convert(holder: BaseViewHolder, item: ScoreSunBean) {

        val name = holder.getView<EditText>(R.id.et_item_name)
        val desc = holder.getView<EditText>(R.id.et_desc)
        val photoName = holder.getView<EditText>(R.id.et_photo_name)
        val photoNum = holder.getView<EditText>(R.id.et_photo_num)
        // Only the four text fields are disabled here; the nested rule list receives the same flag
        // through setEnable.
        photoNum.isEnabled = isEnable
        photoName.isEnabled = isEnable
        desc.isEnabled = isEnable
        name.isEnabled = isEnable

        // The add icon shows only on the last row of an enabled list, e.g. with 3 items only
        // position 2 shows it. Because this depends on data.size, appending an item needs the
        // earlier last row rebound too, which AddScoreClassAdapter does by refreshing the whole
        // list. The subtitle counts from 1.
        holder.setGone(R.id.iv_add, holder.absoluteAdapterPosition != data.size - 1 || !isEnable)
                .setText(R.id.tv_sub_title, "子项${holder.absoluteAdapterPosition + 1}")

        val rv = holder.getView<RecyclerView>(R.id.rv_list)

        (name.tag as? TextWatcher)?.let {
            // Remove the watcher left by this view's previous binding before setText, so the text
            // set here is not copied into the bean that binding belonged to.
            name.removeTextChangedListener(it)
        }
        name.setText(item.item_name)
        val left = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.item_name = editable.toString()
            }
        }
        name.addTextChangedListener(left)
        name.tag = left

        (desc.tag as? TextWatcher)?.let {
            desc.removeTextChangedListener(it)
        }
        desc.setText(item.item_desc)
        val mid = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.item_desc = editable.toString()
            }
        }
        desc.addTextChangedListener(mid)
        desc.tag = mid

        (photoName.tag as? TextWatcher)?.let {
            photoName.removeTextChangedListener(it)
        }
        photoName.setText(item.photo_name)
        val right = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.photo_name = editable.toString()
            }
        }
        photoName.addTextChangedListener(right)
        photoName.tag = right


        (photoNum.tag as? TextWatcher)?.let {
            photoNum.removeTextChangedListener(it)
        }
        photoNum.setText(item.photo_num)
        val right1 = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                item.photo_num = editable.toString()
            }
        }
        photoNum.addTextChangedListener(right1)
        photoNum.tag = right1

        // A new layout manager and adapter on every bind, so the nested list always matches the
        // current item.
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = AddScoreItemAdapter()
        adapter.setEnable(isEnable)
        rv.adapter = adapter
        // Rule rows edit item.getRuleList() directly.
        adapter.setNewInstance(item.getRuleList() as MutableList<ScoreRulerBean>?)
        // Add and delete handlers exist only for enabled lists.
        if (adapter.isEnable()) {
            adapter.setOnItemChildClickListener { adapte, view, i ->
                if (view.id == R.id.iv_add_rule) {
                    // The new empty rule goes right after the clicked row, e.g. add on row 1
                    // inserts at position 2.
                    adapter.addData(i + 1, ScoreRulerBean())
                } else {
                    // Any other registered child, which is only the delete icon, removes the
                    // clicked rule; row 0 hides its delete icon.
                    adapter.removeAt(i)
                }
            }
        }
    }
}
