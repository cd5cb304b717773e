/*
 * Loads the shop score detail: the score record, customer info and shop-customer data. It uses the
 * same three requests and callbacks as CheckShopScorePresent, without a submit step. The three
 * methods share no state, so they can be called in any order.
 */
package com.bradelor.score.present

import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.net.NetWork
import com.bradelor.score.activity.ShopScoreInfoActivity
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.shop.bean.CustomerInfo
import com.bradelor.shop.bean.ShopCustBean

class ShopScoreInfoPresent : XPresent<ShopScoreInfoActivity>() {

    /**
     * Opens the loading dialog before the request. A non-success result passes null to
     * getFailInfo, so that handler must cope with a missing NetError.
     */
    fun getScoreInfo(id: String) {
        v.showLoadingDialog()
        NetWork.getShopScoreInfo(id, object : ApiSubscriber<NetResult<ShopScoreInfo>>() {
            override fun onFail(e: NetError) {
                v.getFailInfo(e)
            }

            override fun onNext(result: NetResult<ShopScoreInfo>) {
                if (result.isSuccess) {
                    v.initInfo(result.data)
                } else v.getFailInfo(null)
            }
        }, v.bindToLifecycle<Any>())
    }

    /**
     * Opens no dialog. result.data goes to initShopInfo, and a network failure's NetError goes to
     * getFailInfo.
     */
    fun getCustomerInfo(customerId: Int) {
        NetWork.customerInfo(customerId, object : ApiSubscriber<NetResult<CustomerInfo>>() {
            override fun onFail(error: NetError) {
                v.getFailInfo(error)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(result: NetResult<CustomerInfo>) {
                v.initShopInfo(result.data)
            }
        }, v.bindToLifecycle())
    }

    /**
     * Only a successful result with non-null data reaches setShopCust, and any other outcome calls
     * nothing.
     */
    fun getShopCustInfo(customerId: Int) {
        NetWork.getShopCustInfo(customerId, object : ApiSubscriber<NetResult<ShopCustBean>>() {
            override fun onFail(error: NetError) {
            }

            override fun onNext(result: NetResult<ShopCustBean>) {
                if (result.isSuccess && result.data != null) v.setShopCust(result.data)
            }
        }, v.bindToLifecycle<Any>())
    }
}
