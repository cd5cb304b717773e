/*
 * Fetches data for the shop score list: pages of score records filtered by type, keyword, status,
 * time range and channel, plus the score option list and the staff list. Each request passes its
 * result to a matching setter, such as setList, setSpScoreList or setStaffList.
 */
package com.bradelor.score.present

import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.net.NetWork
import com.bradelor.prize.bean.BaseBean
import com.bradelor.prize.bean.DriverBean
import com.bradelor.score.activity.ScoreListActivity
import com.bradelor.score.bean.ShopScoreBean

class ScoreListPresent : XPresent<ScoreListActivity>() {

    /**
     * The filters are forwarded to getShopScores unchanged, null ones included. A network failure
     * and a non-success result both call getListFail with the same page number.
     */
    fun getList(page: Int, type: Int, keyword: String?, status: Int, s_time: String?, e_time: String?, channel: String?) {
        NetWork.getShopScores(page, type, keyword, status, s_time, e_time, channel, object : ApiSubscriber<NetResult<BaseBean<ShopScoreBean>>>() {
            override fun onFail(e: NetError) {
                v.getListFail(page)
            }

            override fun onNext(result: NetResult<BaseBean<ShopScoreBean>>) {
                if (result.isSuccess) {
                    v.setList(page, result.data)
                } else v.getListFail(page)
            }
        }, v.bindToLifecycle<Any>())
    }

    /**
     * The fully qualified commen.bean.BaseBean is needed because the short name BaseBean already
     * refers to the imported prize.bean.BaseBean. result.data is forwarded as is, so
     * setSpScoreList may receive null.
     */
    fun getAllScore() {
        NetWork.getSpScoreList(object : ApiSubscriber<NetResult<MutableList<com.bradelor.commen.bean.BaseBean>>>() {
            override fun onFail(e: NetError) {
            }

            override fun onNext(result: NetResult<MutableList<com.bradelor.commen.bean.BaseBean>>?) {
                v.setSpScoreList(result?.data)
            }
        }, v.bindToLifecycle<Any>())
    }

    /**
     * Passes null as the first argument to getStaffList, and a null result hands null to
     * setStaffList.
     */
    fun getStaffList() {
        NetWork.getStaffList(null, object : ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            override fun onFail(e: NetError?) {
            }

            override fun onNext(result: NetResult<ArrayList<DriverBean>>?) {
                v.setStaffList(result?.data)
            }
        }, v.bindToLifecycle<Any>())
    }
}
