/*
 * Shows one submitted shop score so it can be checked and submitted. The screen reads the score id
 * and shop id from the intent, builds a list with a shop header and a totals footer, and starts
 * three presenter loads. Their results come back through initInfo, initShopInfo and setShopCust.
 * Because initInfo and initShopInfo can arrive in either order, each one builds the toolbar title
 * from whichever of mBean and shopInfo is already stored. The footer button collects the per-class
 * totals plus a grand total into a dialog and, on confirmation, passes the item and total lists to
 * the presenter's submit.
 */
package com.bradelor.score.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradelor.R
import com.bradelor.commen.imageloader.GlideUtils
import com.bradelor.commen.mvp.XActivity
import com.bradelor.commen.net.NetError
import com.bradelor.commen.utils.StringUtils
import com.bradelor.score.CheckScoreDialog
import com.bradelor.score.adapter.AddShopScoreAdapter
import com.bradelor.score.adapter.ScoreTotalAdapter
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.score.bean.ShopScoreTotalBean
import com.bradelor.score.present.CheckShopScorePresent
import com.bradelor.shop.bean.CustomerInfo
import com.bradelor.shop.bean.ShopCustBean

class CheckShopScoreActivity : XActivity<CheckShopScorePresent>(){
    var shopId: Int = 0
    /**
     * Set when the footer button opens the dialog. It is cleared only when the dialog returns
     * index 0 or when getFailInfo runs, so a successful submit leaves it set.
     */
    var isChecking: Boolean = false

    private var shopInfo: CustomerInfo? = null
    private var mBean: ShopScoreInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.act_score_edit
    }

    val mAdapter = AddShopScoreAdapter(true)
    val totalAdapter = ScoreTotalAdapter()

    override fun newP(): CheckShopScorePresent {
        return CheckShopScorePresent()
    }

    var mId = ""
    /**
     * Stays empty until initInfo receives a non-null bean. Submit sends whatever value it holds at
     * that moment.
     */
    var mScoreId = ""
    override fun initData(savedInstanceState: Bundle?) {

        mId = intent.getStringExtra("id") ?: ""
        shopId = intent.getIntExtra("shop_id", 0)

        toolbar_left.setImageResource(R.mipmap.back_action_black)
        findViewById<View>(R.id.ll_bottom).visibility = View.GONE

        findViewById<RecyclerView>(R.id.rcv).let { rcv ->
            rcv.layoutManager = LinearLayoutManager(this@CheckShopScoreActivity)
            rcv.adapter = mAdapter
            // The header and footer are inflated and bound before the presenter loads below. The
            // result callbacks write into the lateinit views set up here, and reading one before
            // assignment throws UninitializedPropertyAccessException.
            View.inflate(this@CheckShopScoreActivity, R.layout.header_score_view, null)?.let {
                initHeader(it)
                mAdapter.addHeaderView(it)
            }
            View.inflate(this@CheckShopScoreActivity, R.layout.footer_view_total, null)?.let {
                initFooter(it)
                mAdapter.addFooterView(it)
            }
        }
        // The three loads are started independently, and their callbacks may run in any order.
        p.getScoreInfo(mId)
        p.getShopCustInfo(shopId)
        p.getCustomerInfo(shopId)
    }

    lateinit var tvStaffName: TextView

    lateinit var tvArea: TextView
    lateinit var tvDay: TextView
    lateinit var tvLevel: TextView

    lateinit var tvShopName: TextView
    lateinit var tvChannel: TextView
    lateinit var tvLine: TextView
    lateinit var ivShopImage: ImageView
    lateinit var tvType1: TextView
    lateinit var tvType2: TextView
    lateinit var tvType3: TextView
    lateinit var tvGoRegister: TextView
    lateinit var tvCreateTime: TextView
    lateinit var tvCreateUser: TextView

    /**
     * Only looks up views; their content is filled later by initShopInfo and setShopCust.
     */
    fun initHeader(it: View) {
        tvShopName = it.findViewById(R.id.tv_shop_name)

        tvGoRegister = it.findViewById(R.id.tv_go_register)
        tvType1 = it.findViewById(R.id.tv_type1)
        tvType2 = it.findViewById(R.id.tv_type2)
        tvType3 = it.findViewById(R.id.tv_type3)
        tvStaffName = it.findViewById(R.id.tv_staff_name)
        tvArea = it.findViewById(R.id.tv_area)
        tvDay = it.findViewById(R.id.tv_day)
        tvLevel = it.findViewById(R.id.tv_level)
        tvChannel = it.findViewById(R.id.tv_channel)
        tvLine = it.findViewById(R.id.tv_line)
        ivShopImage = it.findViewById(R.id.iv_shop_image)
        tvCreateTime = it.findViewById(R.id.tv_create_time)
        tvCreateUser = it.findViewById(R.id.tv_create_user)

    }

    lateinit var tvScoreUser: TextView
    lateinit var tvScoreTime: TextView
    lateinit var tvScoreTotal: TextView

    fun initFooter(it: View) {
        val btn = it.findViewById<Button>(R.id.btn_submit)
        it.findViewById<RecyclerView>(R.id.rcv_total).let { rcv ->
            tvScoreUser = it.findViewById(R.id.tv_name)
            tvScoreTime = it.findViewById(R.id.tv_time)
            tvScoreTotal = it.findViewById(R.id.tv_score)
            rcv.layoutManager = LinearLayoutManager(this)
            rcv.adapter = totalAdapter
        }


        btn.text = "审核"
        btn.setOnClickListener {
            // Ignores repeat taps while a check is in progress.
            if (isChecking) return@setOnClickListener
            isChecking = true

            val data = totalAdapter.data
            var total = 0
            val list = ArrayList<ShopScoreTotalBean>() //所有的大类总分
            var custLen = ""
            // custLen ends up as the longest row name. For example, "AB" and "ABCD" give "ABCD".
            // On ties the first name stays, because only a strictly longer name replaces it.
            data.forEach {
                if (it.name.length > custLen.length) {
                    custLen = it.name
                }
                total += it.total
                list.add(it)
            }
            list.forEach {
                // These rows are the same objects held by totalAdapter, so setting custName here
                // also changes the adapter's beans.
                it.custName = custLen
            }
            // 总分数
            ShopScoreTotalBean().let {
                // The appended grand-total row holds the sum of the class totals (for example 30 +
                // 45 = 75) and shares the same custName.
                it.name = "总分"
                it.total = total
                it.custName = custLen
                list.add(it)
            }

            CheckScoreDialog.create(
                supportFragmentManager,
                context,
                list,
                object : CheckScoreDialog.OnCallBack {
                    override fun onCallBackListener(index: Int) {
                        // Index 0 acts as cancel and re-enables the button. Any other index
                        // submits the adapters' current data, which does not include the
                        // grand-total row built above.
                        if (index == 0) {
                            isChecking = false
                            return
                        }

                        // mScoreId is still empty here if no score info has arrived yet.
                        p.submit(mId, mScoreId, shopId, mAdapter.data, totalAdapter.data)
                    }
                }).setForce(true).show()

        }
    }

    /**
     * Runs for any presenter failure, including the initial loads, and re-enables the footer
     * button.
     */
    override fun getFailInfo(error: NetError?) {
        super.getFailInfo(error)
        isChecking = false
    }

    override fun initListener() {
        toolbar_left.setOnClickListener { finish() }
    }

    /**
     * Closes the loading dialog and stores the bean even when it is null. With null, nothing else
     * on screen changes.
     */
    fun initInfo(it: ShopScoreInfo?) {
        dismissLoadingDialog()
        mBean = it

        it?.let {
            mScoreId = it.score_id
            // Until shop info arrives, the title shows only the score name; initShopInfo appends
            // the customer name later.
            toolbar_title.text = if (shopInfo == null ) it.name else it.name+"   ${shopInfo?.cust_name}"

            it.class_info?.let { classList ->
                var totalNum = 0
                val list = ArrayList<ShopScoreTotalBean>()
                var custLen = ""

                classList.forEach {
                    if (custLen.length < it.class_name.length) {
                        custLen = it.class_name
                    }

                    // initChild receives the running counter and returns the next value, so the
                    // classes are processed in list order.
                    totalNum = it.initChild(totalNum)
                    ShopScoreTotalBean().apply {
                        name = it.class_name
                        // Throws NullPointerException if any class has a null class_id.
                        classId = it.class_id!!
                        // Each total row starts from the staff's self-scored sum for that class.
                        total = StringUtils.toInt(it.staff_score_sum)
                    }.let {
                        list.add(it)
                    }
                }


                list.forEach {
                    it.custName = custLen
                }

                // The adapters are refilled only when class_info is non-null; otherwise they keep
                // their previous lists.
                mAdapter.setList(classList)
                totalAdapter.setList(list)
            }

            // These footer labels are set even when class_info is null.
            tvScoreUser.text = "提报人：${it.create_name}"
            tvScoreTime.text = "时间：${it.create_at}"
            tvScoreTotal.text = "自评总分：${it.staff_score}"

        }

    }


    fun initShopInfo(it: CustomerInfo?) {
        shopInfo = it
        if (it == null) return
        // If score info came first, the title is rebuilt here with both names.
        if (mBean != null ) {
            toolbar_title.text = "${mBean?.name}   ${it.cust_name}"
        }

        tvShopName.text = it.cust_name

        tvLevel.text = it.class_name
        tvChannel.text = it.channel_name
        tvArea.text = it.area_name
        tvCreateTime.text = it.create_at
        tvCreateUser.text = it.create_name
        tvDay.text = "${it.visit_cycle}天/次"

        // Strips the list brackets from the printed value, so "[A, B]" becomes "A, B". Only the
        // first "[" is removed, but every "]" is removed.
        tvLine.text = it.line_name.toString().replaceFirst("[", "").replace("]", "")

        // The first non-empty photo from photo1 to photo4 wins. If all are empty, nothing is
        // loaded and the image keeps its layout default.
        val url = when {
            !TextUtils.isEmpty(it.photo1) -> {

                it.photo1
            }
            !TextUtils.isEmpty(it.photo2) -> it.photo2
            !TextUtils.isEmpty(it.photo3) -> it.photo3
            !TextUtils.isEmpty(it.photo4) -> it.photo4

            else -> ""
        }

        if (!TextUtils.isEmpty(url)) {
            GlideUtils.load(this, url, ivShopImage)
        }

        // is_display and is_prestore_goods are compared with the integer 1, while
        // is_prestore_money is compared with the string "1".
        if (it.is_display == 1)
            tvType1.visibility = View.VISIBLE
        else
            tvType1.visibility = View.GONE

        if (it.is_prestore_money == "1")
            tvType2.visibility = View.VISIBLE
        else
            tvType2.visibility = View.GONE

        if (it.is_prestore_goods == 1)
            tvType3.visibility = View.VISIBLE
        else
            tvType3.visibility = View.GONE

        // Only the value "0" enables the register label and shows it in red. Any other value
        // disables it and shows it in gray.
        if (it.is_open_store.equals("0")) {
            tvGoRegister.text = "邀请开通"
            tvGoRegister.isEnabled = true
            tvGoRegister.setTextColor(resources.getColor(R.color.base_red))
        } else {
            tvGoRegister.text = "已开通"
            tvGoRegister.isEnabled = false
            tvGoRegister.setTextColor(resources.getColor(R.color.gray))
        }

    }

    /**
     * Fills only the staff name in the header.
     */
    fun setShopCust(it: ShopCustBean) {
        tvStaffName.text = it.staff_name
    }
}
