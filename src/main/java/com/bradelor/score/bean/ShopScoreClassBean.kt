/*
 * An expandable class node whose children are its ShopScoreSunBean items followed by one
 * ShopScoreTotalBean. initChild numbers the whole group with consecutive flat positions and
 * returns the next free one.
 */
package com.bradelor.score.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.Expose
import com.bradelor.commen.utils.StringUtils

class ShopScoreClassBean : BaseExpandNode(){
    var position = 0
    var class_id: String? = null
    var class_name = ""
    var item_info: ArrayList<ShopScoreSunBean>? = null

    var staff_score_sum: String = ""
    var check_score_sum: String = ""

    @Expose(serialize = false)
    var child: MutableList<BaseNode> = ArrayList<BaseNode>()

    /**
     * For example, pos 5 with three items sets this node to 5, the items to 6, 7 and 8, and the
     * total to 9, then returns 10; the renumbering branch yields the same numbers.
     */
    fun initChild(pos: Int): Int {
        var p = pos
        position = p
        // The children are built only once; later calls renumber the existing children.
        if (child.size == 0) {
            for ((index, item) in item_info.orEmpty().withIndex()) {
                p++
                if (!item.item_name.startsWith("${index+1}、")) {
                    item.item_name = "${index+1}、" + item.item_name
                }
                item.parent = this
                item.position = p
            }
            p+=1
            child.addAll(item_info.orEmpty())

            //添加合计
            val totalBean = ShopScoreTotalBean().apply {
                position = p
                name = class_name
                // class_id must be non-null by this point, or the !! throws.
                classId = class_id!!
                total = StringUtils.toInt(staff_score_sum)
                checkScore = check_score_sum
            }
            child.add(totalBean)
        } else {
            for (node in child) {
                p++
                when (node) {
                    is ShopScoreSunBean -> node.position = p
                    is ShopScoreTotalBean -> node.position = p
                }
            }
        }
        return p+1
    }

    /**
     * Before initChild first runs, this list is empty, so the node expands to nothing.
     */
    override val childNode: MutableList<BaseNode>
        get() = child
}
