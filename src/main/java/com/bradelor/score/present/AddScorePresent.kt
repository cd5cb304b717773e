/*
 * Drives the create and edit score form for AddScoreActivity. Each method issues one NetWork
 * request whose subscriber is tied to the view's lifecycle through bindToLifecycle, then pushes
 * the outcome back into the view. The lookups fill the user and channel pickers, and getScoreInfo
 * loads an existing score into the form. createScore and updateScore share one result path:
 * success calls createSuccess, and anything else reports through getFailInfo.
 */
package com.bradelor.score.present

import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.commen.utils.ToastUtils
import com.bradelor.net.NetWork
import com.bradelor.score.activity.AddScoreActivity
import com.bradelor.score.bean.ScoreBean
import com.bradelor.shop.bean.ShopUserBean
import com.bradelor.yuncunhuo.bean.CustomerRouteBean

class AddScorePresent : XPresent<AddScoreActivity>() {
    fun getUserList() {
        // The leading 0 is passed as given to getCustomerRelUser, and result.data goes to
        // setUserList without a null check.
        NetWork.getCustomerRelUser(
            0,
            object : ApiSubscriber<NetResult<List<ShopUserBean>>>() {
                override fun onFail(error: NetError) {

                }

                override fun onNext(result: NetResult<List<ShopUserBean>>) {
                    v.setUserList(result.data)
                }
            }, v.bindToLifecycle<Any>()
        )
    }

    fun getChannelList() {
        NetWork.getCustomerRoute(
            object : ApiSubscriber<NetResult<CustomerRouteBean>>() {
                override fun onFail(error: NetError) {
                }

                override fun onNext(result: NetResult<CustomerRouteBean>) {
                    // Only a non-null payload reaches setChannelList, so a reply without a body
                    // leaves the channel list as it was.
                    if (result.data != null)
                        v.setChannelList(result.data.channel)
                }
            }, v.bindToLifecycle<Any>()
        )
    }

    fun createScore(
        name: String,
        cycle: String?,
        channelId: String?,
        scope: Int,
        userIds: String?,
        customerIds: String?,
        note: String
    ) {
        NetWork.createScore(name, cycle, channelId, scope, userIds,
            customerIds, note, object : ApiSubscriber<NetResult<*>>() {
                override fun onFail(error: NetError) {
                    v.getFailInfo(error)
                }

                override fun onNext(result: NetResult<*>) {
                    // A reply that arrives but is not a success toasts the server message, then
                    // calls getFailInfo with null, so the view gets the same failure hook as for a
                    // network error but without a NetError.
                    if (result.isSuccess) {
                        v.createSuccess()
                    } else {
                        ToastUtils.showToast(result.message)
                        v.getFailInfo(null)
                    }
                }
            }, v.bindToLifecycle<Any>()
        )
    }

    fun updateScore(
            id: String,
        name: String,
        cycle: String?,
        channelId: String?,
        scope: Int,
        userIds: String?,
        customerIds: String?,
        note: String,
        status: Int
    ) {
        // Takes the same fields as createScore plus the score id and status; success also calls
        // createSuccess here, so the view cannot tell create from update by the callback alone.
        NetWork.updateScore(id,name, cycle, channelId, scope, userIds,
            customerIds, note,status, object : ApiSubscriber<NetResult<*>>() {
                override fun onFail(error: NetError) {
                    v.getFailInfo(error)
                }

                override fun onNext(result: NetResult<*>) {
                    if (result.isSuccess) {
                        v.createSuccess()
                    } else {
                        ToastUtils.showToast(result.message)
                        v.getFailInfo(null)
                    }
                }
            }, v.bindToLifecycle<Any>()
        )
    }

    fun getScoreInfo(scoreId: String) {
        // The loading dialog is opened here, and each reply path then goes to either setInfo or
        // getFailInfo.
        v.showLoadingDialog()
        NetWork.getScoreInfo(scoreId,object :ApiSubscriber<NetResult<ScoreBean>>(){
            override fun onNext(result: NetResult<ScoreBean>) {
                if (result.isSuccess){
                    v.setInfo(result.data)
                }else{
                    v.getFailInfo(null)
                }
            }

            override fun onFail(e: NetError?) {
                v.getFailInfo(e)
            }
        },v.bindToLifecycle<Any>())
    }
}
