/*
 * Holds one scoring item as a leaf node of the node-adapter tree (childNode is always null). It
 * carries the item's texts, staff and check scores, rule table and image URLs, and the presenter
 * reads staff_num, score_rule, img_urls and parent when scoring and submitting.
 */
package com.bradelor.score.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.Expose

import java.io.Serializable

class ShopScoreSunBean : BaseNode(), Serializable {
    @Expose
    var item_id: String? = null
    @Expose
    var item_name: String = ""
    @Expose
    var item_desc: String = ""
    @Expose
    var photo_name: String = ""
    @Expose
    var photo_num: String = ""
    @Expose
    var staff_score: String = ""
    @Expose
    var staff_num: String = ""
    @Expose
    var check_score: String = ""
    @Expose
    var check_num: String = ""

    @Expose
    var img_urls: ArrayList<String>? = null
    @Expose
    var num = 0

    @Expose
    var score_rule: ArrayList<ShopScoreRulerBean>? = null

    var parent: ShopScoreClassBean? = null

    @Expose
    var position = 0

    /**
     * Creates the list only when it is null, and in edit mode starts it with one empty entry; a
     * list that already exists is returned unchanged whatever isEdit is.
     */
    fun getImgs(isEdit: Boolean): ArrayList<String> {
        if (isEdit && img_urls == null) {
            img_urls = ArrayList()
            img_urls!!.add("")
        } else if (img_urls == null) {
            img_urls = ArrayList()
        }
        return img_urls!!
    }

    override val childNode: MutableList<BaseNode>?
        get() = null
}
