/*
 * Drives the shop score review screen: it loads a score record, the customer's info and
 * shop-customer data, and submits the review. getScoreInfo and getCustomerInfo send failures to
 * getFailInfo, and getShopCustInfo reports only success. submit turns the node tree into a list of
 * CheckScoreBean, one per filled-in item, serialises it with Gson and posts it to checkShopScore.
 * On success it posts a ChangeEvent on the default EventBus and finishes the screen. Each request
 * is bound with bindToLifecycle.
 */
package com.bradelor.score.present

import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hjq.gson.factory.GsonFactory
import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.cache.ShareKey
import com.bradelor.commen.cache.SharedPref
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.commen.utils.StringUtils
import com.bradelor.net.NetWork
import com.bradelor.score.activity.CheckShopScoreActivity
import com.bradelor.score.bean.ChangeEvent
import com.bradelor.score.bean.CheckScoreBean
import com.bradelor.score.bean.ShopScoreClassBean
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.score.bean.ShopScoreSunBean
import com.bradelor.score.bean.ShopScoreTotalBean
import com.bradelor.shop.bean.CustomerInfo
import com.bradelor.shop.bean.ShopCustBean
import org.greenrobot.eventbus.EventBus

class CheckShopScorePresent : XPresent<CheckShopScoreActivity>() {

    /**
     * Shows the loading dialog, then fetches the record by id. A non-success result calls
     * getFailInfo with null, so that handler gets no NetError in this case.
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
     * 评分审核
     */
    fun submit(
        id: String,
        scoreId: String,
        cust_id: Int,
        list: List<BaseNode>,
        data: List<ShopScoreTotalBean>
    ) {
        v.showLoadingDialog()
        val beanList = ArrayList<CheckScoreBean>()
        // The dealer id falls back to 0 and the user id to an empty string when they are not
        // stored, and both are copied unchanged into every bean.
        val dealerId = SharedPref.getInstance(v).getInt("dealer_id", 0)
        val userId = SharedPref.getInstance(v).getString(ShareKey.USER_ID, "")
        // Only ShopScoreSunBean nodes become beans, and every other BaseNode type in the list is
        // passed over.
        for (expand in list) {
            if (expand is ShopScoreSunBean) {
                val bean = expand
                val img = bean.getImgs(false)
                // An item is skipped only when it has neither a staff_num nor a non-empty first
                // image. For example, staff_num "" with images ["", "b.jpg"] is skipped because
                // only index 0 is checked, while staff_num "3" with no images is kept.
                if (TextUtils.isEmpty(bean.staff_num) && (img.size <= 0 || TextUtils.isEmpty(img[0]))) {
                    continue
                }
                val checkBean = CheckScoreBean()
                checkBean.cust_id = cust_id
                checkBean.dealer_id = dealerId
                checkBean.check_num = bean.staff_num
                checkBean.score_id = StringUtils.toInt(scoreId)
                // class_id comes from the parent node and is null for an item without a parent, so
                // it then matches no total whose classId is set.
                checkBean.class_id = if (bean.parent != null) bean.parent!!.class_id else null
                checkBean.item_id = bean.item_id
                checkBean.create_id = userId
                // Non-empty URLs keep their position: ["a", "", "c"] sets img_url1 = a and
                // img_url3 = c and leaves img_url2 unset. Indexes past 4 are ignored.
                for ((index, url) in img.withIndex()) {
                    if (!TextUtils.isEmpty(url)) {
                        when (index) {
                            0 -> checkBean.img_url1 = url
                            1 -> checkBean.img_url2 = url
                            2 -> checkBean.img_url3 = url
                            3 -> checkBean.img_url4 = url
                            4 -> checkBean.img_url5 = url
                        }
                    }
                }
                // check_score is the class total, not the item's own score. The loop never breaks,
                // so if several totals share a classId the last one wins, and with no match
                // check_score keeps its default.
                for (sunBean in data) {
                    if (sunBean.classId == checkBean.class_id) {
                        checkBean.check_score = sunBean.total.toString()
                    }
                }
                beanList.add(checkBean)
            }
        }
        // With nothing filled in, no request is made. The prompt is shown and the dialog opened
        // above is dismissed here, because no network callback will follow.
        if (beanList.size == 0) {
            v.showMsg("请填写评分信息")
            v.dismissLoadingDialog()
            return
        }
        // The whole bean list goes as one JSON string built by GsonFactory's shared Gson instance.
        NetWork.checkShopScore(id, GsonFactory.getSingletonGson().toJson(beanList), object :
            ApiSubscriber<NetResult<*>>() {
            override fun onFail(e: NetError) {
                v.getFailInfo(e)
            }

            override fun onNext(result: NetResult<*>) {
                if (result.isSuccess) {
                    // The ChangeEvent is posted before finish, so any registered subscriber is
                    // notified while this screen is still open.
                    EventBus.getDefault().post(ChangeEvent())
                    v.finish()
                } else {
                    // A rejected submission calls both the failure handler, with null, and showMsg
                    // with the server's message.
                    v.getFailInfo(null)
                    v.showMsg(result.message)
                }
            }
        }, v.bindToLifecycle<Any>())
    }

    /**
     * No loading dialog is opened here, and result.data goes straight to initShopInfo.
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
     * setShopCust runs only for a successful result with non-null data, and any other outcome
     * calls nothing.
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
