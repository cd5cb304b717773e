/*
 * Tree adapter that draws nodes through three providers and picks the view type from the node's
 * class.
 */
package com.bradelor.score.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.bradelor.score.bean.ShopScoreSunBean

class ShopScoreInfoAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(ScoreClassProvider())
        addNodeProvider(ScorePhotoInfoProvider())
        addNodeProvider(ScoreTotalInfoProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // The first matching branch wins, so ShopScoreClassBean, being a BaseExpandNode, gets 0,
        // ShopScoreSunBean gets 1, and ShopScoreTotalBean falls to 2.
        return when (data[position]) {
            is BaseExpandNode -> {
                0
            }
            is ShopScoreSunBean -> {
               1
            }
            else -> {
                2
            }
        }
    }
}
