package com.bradelor.score.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradelor.R
import com.bradelor.score.bean.ShopScoreSunBean
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A scored item, read only (type 1 of ShopScoreInfoAdapter): photos, the staff's and the
 * reviewer's numbers and scores.
 */
class ScorePhotoInfoProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_shop_score_sun_info

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is ShopScoreSunBean) return
        helper.setText(R.id.tv_name, item.item_name).setText(R.id.tv_desc, item.item_desc)
            .setText(R.id.tv_photo_name, item.photo_name)
            .setText(R.id.tv_staff, "业务员：${item.staff_num}  ${item.staff_score}分")
            .setText(R.id.tv_check, "审核：${item.check_num}  ${item.check_score}分")
        val rcv = helper.getView<RecyclerView>(R.id.rcv_photo)
        val photoAdapter = ScorePhotoAdapter()
        rcv.layoutManager = GridLayoutManager(context, 4)
        rcv.adapter = photoAdapter
        photoAdapter.setNewInstance(item.getImgs(false))
    }
}
