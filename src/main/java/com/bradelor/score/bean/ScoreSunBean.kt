/*
 * One scoring item with its description, photo settings, score and rule bands.
 */
package com.bradelor.score.bean

class ScoreSunBean {
    var item_id: String? = null
    var item_name=""
    var item_desc=""
    var photo_name=""
    var photo_num=""
    var score=""

    var score_rule: ArrayList<ScoreRulerBean?>?=null
    fun getRuleList(): ArrayList<ScoreRulerBean?>? {
        if(score_rule==null){
            score_rule= arrayListOf()
            score_rule!!.add(ScoreRulerBean())
        }
        // Each call drops null entries and reassigns score_rule to the new filtered list, so a
        // null list still yields one blank band.
        score_rule=score_rule?.filterNotNull() as ArrayList<ScoreRulerBean?>
        return score_rule
    }
}
