/*
 * Holds one score sheet's settings and creator data, with its classes nested below.
 */
package com.bradelor.score.bean

class ScoreBean {
    var name = ""
    var status = 0

    var start_time: String? = null
    var end_time: String? = null

    var is_long = 0
    var create_at: String? = null
    var create_name: String? = null
    var id: String? = null
    var update_at: String? = null
    var update_name: String? = null
    var limit_staff: String? = null
    var limit_staff_text: String? = null
    var limit_channel: String? = null
    var limit_channel_text: String? = null

    var stop_name: String? = null
    var stop_at: String? = null

    var class_info: ArrayList<ScoreClassBean>?=null

    /**
     * When class_info is null it is replaced by a list with one blank ScoreClassBean; an existing
     * list, even an empty one, is returned unchanged.
     */
    fun getClassLis(): ArrayList<ScoreClassBean>? {
        if(class_info==null){
            class_info= arrayListOf()
            class_info!!.add(ScoreClassBean())
        }
        return class_info
    }
}
