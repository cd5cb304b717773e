/*
 * Row data for the score list, shown by ScoreManagerAdapter.
 */
package com.bradelor.score.bean

class ScoreListBean {
    var id=""
    var status=""
    var name=""
    var create_at=""
}
