/*
 * Holds one summary row as a leaf node of the node-adapter tree, with name, class id, check score
 * and total.
 */
package com.bradelor.score.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class ShopScoreTotalBean : BaseNode() {
    var name: String = ""
    var custName: String? = ""
    var classId: String = ""
    var checkScore = ""
    var total = 0
    var position = 0

    override val childNode: MutableList<BaseNode>?
        get() = null

}
