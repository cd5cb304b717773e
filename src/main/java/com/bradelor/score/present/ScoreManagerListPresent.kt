/*
 * Loads one page of score entries and hands it to setList, or reports that page number to
 * getListFail on a failure or non-success result.
 */
package com.bradelor.score.present

import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.net.NetWork
import com.bradelor.score.activity.ScoreManagerListActivity
import com.bradelor.score.bean.ScoreListBean

class ScoreManagerListPresent : XPresent<ScoreManagerListActivity>() {
    fun getList(page: Int) {
        NetWork.getScoreList(page, object : ApiSubscriber<NetResult<List<ScoreListBean>>>() {
            override fun onFail(e: NetError) {
                v.getListFail(page)
            }

            override fun onNext(result: NetResult<List<ScoreListBean>>) {
                if (result.isSuccess) {
                    // toMutableList copies the server's list into a new mutable list, while null
                    // data stays null through the safe call.
                    v.setList(page, result.data?.toMutableList())
                } else v.getListFail(page)
            }
        }, v.bindToLifecycle<Any>())
    }
}
