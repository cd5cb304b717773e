/*
 * One class of a score sheet, whose getSunList replaces a null item_info with one blank
 * ScoreSunBean.
 */
package com.bradelor.score.bean

class ScoreClassBean {
    var class_id: String? = null
    var class_name=""
    var item_info: ArrayList<ScoreSunBean>? = null
    fun getSunList(): ArrayList<ScoreSunBean>? {
        if(item_info==null){
            item_info= arrayListOf()
            item_info!!.add(ScoreSunBean())
        }
        return item_info
    }
}
