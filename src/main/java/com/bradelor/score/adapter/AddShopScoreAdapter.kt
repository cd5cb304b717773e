/*
 * Node-based list that combines category, photo and total providers. getItemType checks the node's
 * type in order: any BaseExpandNode maps to 0, which ScoreClassProvider declares, a
 * ShopScoreSunBean maps to 1, and every other node maps to 2. showRemark is passed only to the
 * photo provider.
 */
package com.bradelor.score.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.bradelor.score.bean.ShopScoreSunBean

class AddShopScoreAdapter(showRemark: Boolean) : BaseNodeAdapter() {

    init {
        addNodeProvider(ScoreClassProvider())
        addNodeProvider(ScorePhotoProvider(showRemark))
        addNodeProvider(ScoreTotalProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val baseNode = data[position]
        return if (baseNode is BaseExpandNode) {
            0
        } else if (baseNode is ShopScoreSunBean) {
            1
        } else 2
    }
}
