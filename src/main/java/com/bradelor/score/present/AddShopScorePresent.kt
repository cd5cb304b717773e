/*
 * Loads and submits one customer's shop score sheet for AddShopScoreActivity. getScoreInfo prefers
 * a locally stored ShopScoreInfo row keyed by customer and score id, and asks the server only when
 * no row exists. submit turns the filled-in item nodes into SubScoreBean records and posts them as
 * JSON; on success it deletes that local row, so the next load for the same pair goes to the
 * server. getScore maps an item's staff number onto its rule table.
 */
package com.bradelor.score.present

import android.text.TextUtils

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hjq.gson.factory.GsonFactory
import com.bradelor.base.DaoManager
import com.bradelor.commen.bean.NetResult
import com.bradelor.commen.cache.ShareKey
import com.bradelor.commen.cache.SharedPref
import com.bradelor.commen.mvp.XPresent
import com.bradelor.commen.net.ApiSubscriber
import com.bradelor.commen.net.NetError
import com.bradelor.commen.utils.StringUtils
import com.bradelor.greendao.ShopScoreInfoDao
import com.bradelor.net.NetWork
import com.bradelor.score.activity.AddShopScoreActivity
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.score.bean.ShopScoreRulerBean
import com.bradelor.score.bean.ShopScoreSunBean
import com.bradelor.score.bean.SubScoreBean

import java.util.TreeMap

class AddShopScorePresent : XPresent<AddShopScoreActivity>() {

    fun getScoreInfo(scoreId: Int, custId: Int) {
        v.showLoadingDialog()
        val list = DaoManager.getInstance().daoSession.shopScoreInfoDao
            .queryBuilder().where(
                ShopScoreInfoDao.Properties.Cust_id.eq(custId),
                ShopScoreInfoDao.Properties.Score_id.eq(scoreId)
            ).list()
        // When several rows match, only the first is used.
        if (list != null && list.size > 0) {
            v.initInfo(list[0])
        } else {
            NetWork.getSScoreInfo(scoreId.toString(), object : ApiSubscriber<NetResult<ShopScoreInfo?>>() {
                    override fun onFail(e: NetError?) {
                        v.getFailInfo(e)
                    }

                    override fun onNext(result: NetResult<ShopScoreInfo?>) {
                        if (result.isSuccess) {
                            v.initInfo(result.data)
                        } else {
                            v.getFailInfo(null)
                        }
                    }
                }, v.bindToLifecycle<Any>())
        }
    }

    // Returns the score of the rule whose [min, max] range holds the staff number; falls back to the last rule's score.
    fun getScore(item: ShopScoreSunBean): Int {
        // score_rule must be non-null, since the cast fails on null.
        val rulers: List<ShopScoreRulerBean> = item.score_rule as ArrayList<ShopScoreRulerBean>
        val staffScore = StringUtils.toInt(item.staff_num)
        // The TreeMap sorts the rules by min, and each min maps to [max, score]; two rules with
        // the same min keep only the later one.
        val numMap = TreeMap<Int, IntArray>()
        for (i in rulers.indices) {
            val ruler = rulers[i]
            val numScores = IntArray(2)
            numScores[0] = ruler.max
            numScores[1] = ruler.score
            numMap[ruler.min] = numScores
        }
        val numKeys = numMap.keys
        // Keys are visited in ascending min. For example, rules 0–5→10 and 6–10→20 give 10 for
        // staff 3 and 20 for staff 8. Staff 15 matches nothing and gets 20 from the last rule, and
        // so does any staff number below every range.
        for (i in 0 until numKeys.size){
            val min=numKeys.elementAt(i)
            if (staffScore>=min && staffScore<=numMap[min]!![0]){
                return numMap[min]!![1]
            }
            if (i==numKeys.size-1){
                return numMap[min]!![1]
            }
        }
        // Reached only when there are no rules.
        return 0
    }

    fun submit(scoreId: Int, custId: Int, items: List<BaseNode>) {
        v.showLoadingDialog()
        val subItems = ArrayList<SubScoreBean>()
        val dealerId = SharedPref.getInstance(v).getInt("dealer_id", 0)
        val user_id = SharedPref.getInstance(v).getString(ShareKey.USER_ID, "")
        for (item in items) {
            if (item is ShopScoreSunBean) {
                val imgUrls = item.img_urls
                // Items with no staff number and no first image are skipped, so an item where only
                // later images are filled is dropped.
                if (TextUtils.isEmpty(item.staff_num) && TextUtils.isEmpty(imgUrls?.getOrNull(0))) continue
                val subBean = SubScoreBean()
                subBean.cust_id = custId
                subBean.dealer_id = dealerId
                subBean.staff_score = item.staff_score
                subBean.staff_num = item.staff_num
                subBean.score_id = scoreId
                subBean.class_id = if (item.parent == null) null else item.parent!!.class_id
                subBean.item_id = item.item_id
                subBean.create_id = user_id
                if (imgUrls != null) for (i in imgUrls.indices) {
                    val url = imgUrls[i]
                    if (TextUtils.isEmpty(url)) continue
                    // Each URL keeps its list position: index 0 goes to img_url1 and so on up to
                    // index 4 and img_url5. Empty entries leave their slot unset, and entries past
                    // index 4 are not sent.
                    when (i) {
                        0 -> {
                            subBean.img_url1 = url
                        }
                        1 -> {
                            subBean.img_url2 = url
                        }
                        2 -> {
                            subBean.img_url3 = url
                        }
                        3 -> {
                            subBean.img_url4 = url
                        }
                        4 -> {
                            subBean.img_url5 = url
                        }
                    }
                }
                subItems.add(subBean)
            }
        }
        // With nothing to send, the view gets a prompt, the dialog is closed here, and no request
        // is made.
        if (subItems.size == 0) {
            v.showMsg("请填写评分信息")
            v.dismissLoadingDialog()
            return
        }
        NetWork.subShopScore(GsonFactory.getSingletonGson().toJson(subItems),object : ApiSubscriber<NetResult<*>>() {
                    override fun onFail(e: NetError?) {
                        v.getFailInfo(e)
                    }

                    override fun onNext(result: NetResult<*>) {
                        if (result.isSuccess) {
                            // Deleting the stored row for this score and customer makes the next
                            // getScoreInfo for the pair fetch from the server instead.
                            DaoManager.getInstance().daoSession.database
                                .execSQL("delete from shop_score_info where score_id = $scoreId and cust_id = $custId")
                            v.finish()
                        } else {
                            v.getFailInfo(null)
                            v.showMsg(result.message)
                        }
                    }
                },  v.bindToLifecycle<Any>())
    }


}
