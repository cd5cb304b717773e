package com.bradelor.score.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradelor.R
import com.bradelor.commen.utils.StringUtils
import com.bradelor.commen.view.AddGoodsTextWatcher
import com.bradelor.score.ScoreRulerPopWindow
import com.bradelor.score.bean.ScoreChangeEvent
import com.bradelor.score.bean.ScorePhotoEvent
import com.bradelor.score.bean.ShopScoreSunBean
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * A score item being filled in (type 1 of AddShopScoreAdapter): name, description, its photo slots
 * and the number entered. Both the staff's entry and a reviewer's (showRemark) change staff_num, which
 * CheckShopScorePresent sends as check_num; the reviewer sees the staff's number and score beside it
 * and sets the class totals in the screen's footer. The rule text opens the item's rules.
 */
class ScorePhotoProvider(private val showRemark: Boolean) : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_shop_score_sun

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is ShopScoreSunBean) return
        val parentPos = helper.layoutPosition - (getAdapter()?.headerLayoutCount ?: 0)
        helper.setText(R.id.tv_name, item.item_name).setText(R.id.tv_desc, item.item_desc)
            .setText(R.id.tv_photo_name, item.photo_name)
            .setGone(R.id.tv_remark, !showRemark)
            .setText(R.id.tv_remark, "业务员：${item.staff_num}  ${item.staff_score}分")
        helper.getView<android.view.View>(R.id.tv_rule).setOnClickListener {
            ScoreRulerPopWindow(context as Activity, item.score_rule ?: ArrayList()).showAsDropDown(it)
        }
        // Photo slots: an empty slot takes a picture (the screen opens the camera on the event).
        val rcv = helper.getView<RecyclerView>(R.id.rcv_photo)
        val photoAdapter = ScorePhotoAdapter()
        rcv.layoutManager = GridLayoutManager(context, 4)
        rcv.adapter = photoAdapter
        photoAdapter.setNewInstance(if (showRemark) item.getImgs(false) else item.getImgs(true))
        photoAdapter.setOnItemClickListener { _, _, position ->
            if (!showRemark && TextUtils.isEmpty(photoAdapter.data[position]))
                EventBus.getDefault().post(ScorePhotoEvent(position, parentPos, photoAdapter, rcv, item))
        }
        val et = helper.getView<EditText>(R.id.et_num)
        val tag = et.tag
        if (tag is AddGoodsTextWatcher) et.removeTextChangedListener(tag)
        et.setText(item.staff_num)
        val watcher = object : AddGoodsTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                item.staff_num = s.toString()
                if (!showRemark) EventBus.getDefault().post(ScoreChangeEvent(parentPos, item))
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }
}
