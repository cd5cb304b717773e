/*
 * Renders category header nodes with view type 0, which AddShopScoreAdapter gives to expandable
 * nodes. The name, icon and divider reflect isExpanded, and a tap toggles the node through the
 * owning BaseNodeAdapter. Nodes of other types are left unbound.
 */
package com.bradelor.score.adapter

import android.view.View
import android.widget.ImageView
import com.bradelor.R
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradelor.score.bean.ShopScoreClassBean

class ScoreClassProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_shop_score_class

    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is ShopScoreClassBean) {
            val model = item
            helper.setText(R.id.tv_name, model.class_name)
            val iv = helper.getView<ImageView>(R.id.iv_status)
            val line = helper.getView<View>(R.id.line)
            // Expanded headers get one icon and a visible divider; collapsed headers get the other
            // icon and a hidden divider.
            if (model.isExpanded) {
                iv.setImageResource(R.mipmap.icon_dialog_shou)
                line.visibility = View.VISIBLE
            } else {
                iv.setImageResource(R.mipmap.icon_dialog_zhan)
                line.visibility = View.GONE
            }

            helper.itemView.setOnClickListener {
                // Node adapter methods take positions in the data list, so the header count is
                // subtracted, e.g. with one header, layoutPosition 3 becomes 2. Collapsing also
                // collapses the children.
                if ((item as ShopScoreClassBean).isExpanded) {
                    (getAdapter() as? BaseNodeAdapter)?.collapseAndChild(helper.layoutPosition - (getAdapter() as? BaseNodeAdapter)?.headerLayoutCount!!)
                } else {
                    (getAdapter() as? BaseNodeAdapter)?.expand(helper.layoutPosition - (getAdapter() as? BaseNodeAdapter)?.headerLayoutCount!!)
                }
            }
        }
    }
}
