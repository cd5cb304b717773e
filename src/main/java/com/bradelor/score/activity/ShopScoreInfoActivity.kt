/*
 * Shows one shop score record: a header with the shop's details, a list of score classes, and a
 * footer with the submitter's and reviewer's totals. initData reads the record id and shop id from
 * the intent and attaches the header and footer to the adapter. It then asks the presenter for the
 * score record, the shop's staff data and the customer info. The results come back through
 * initInfo, setShopCust and initShopInfo, which write into the bound views. initInfo and
 * initShopInfo each store their input, so whichever runs later can join both names into the
 * toolbar title.
 */
package com.bradelor.score.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradelor.R
import com.bradelor.commen.imageloader.GlideUtils
import com.bradelor.commen.mvp.XActivity
import com.bradelor.commen.utils.StringUtils
import com.bradelor.score.adapter.ShopScoreInfoAdapter
import com.bradelor.score.bean.ShopScoreInfo
import com.bradelor.score.bean.ShopScoreTotalBean
import com.bradelor.score.present.ShopScoreInfoPresent
import com.bradelor.shop.bean.CustomerInfo
import com.bradelor.shop.bean.ShopCustBean

class ShopScoreInfoActivity : XActivity<ShopScoreInfoPresent>() {
    private val mAdapter = ShopScoreInfoAdapter()
    lateinit var tvShopName: TextView
    lateinit var tvGoRegister: TextView
    lateinit var tvType1: TextView
    lateinit var tvType2: TextView
    lateinit var tvType3: TextView
    lateinit var tvStaffName: TextView
    lateinit var tvLevel: TextView
    lateinit var tvChannel: TextView
    lateinit var tvLine: TextView
    lateinit var tvArea: TextView
    lateinit var ivShopImage: ImageView
    lateinit var tvDay: TextView
    lateinit var tvCreateUser: TextView
    lateinit var tvCreateTime: TextView
    lateinit var tvScoreUser: TextView
    lateinit var tvScoreTime: TextView
    lateinit var tvScoreTotal: TextView
    lateinit var tvCheckUser: TextView
    lateinit var tvCheckTime: TextView
    lateinit var tvCheckTotal: TextView
    private var mId = ""
    /**
     * Last score record received; initShopInfo reads it to build the combined title.
     */
    private var mBean: ShopScoreInfo? = null
    /**
     * Last customer info received; initInfo reads it to build the combined title.
     */
    private var shopInfo: CustomerInfo? = null
    /**
     * Stays 0 when the intent has no "shop_id" extra, and is passed unchanged to both shop
     * requests.
     */
    private var shopId = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_score_info
    }

    /**
     * The header and footer views are bound before the three presenter calls. The callbacks write
     * into lateinit views, and an unbound one would throw UninitializedPropertyAccessException.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra("id") ?: ""
        shopId = intent.getIntExtra("shop_id", 0)
        toolbar_left.setImageResource(R.drawable.icon_back)
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rcv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv).adapter = mAdapter
        // Inflated without a parent, because the adapter attaches it as a header.
        var view = View.inflate(this, R.layout.item_shop_score_info_header, null)
        initHeader(view)
        mAdapter.addHeaderView(view)
        view = View.inflate(this, R.layout.item_shop_score_info_footer, null)
        initFooter(view)
        mAdapter.addFooterView(view)
        p.getScoreInfo(mId)
        p.getShopCustInfo(shopId)
        p.getCustomerInfo(shopId)
    }

    /**
     * Binds the header views that initShopInfo and setShopCust fill in.
     */
    fun initHeader(view: View) {
        tvShopName = view.findViewById(R.id.tv_shop_name)
        tvGoRegister = view.findViewById(R.id.tv_go_register)
        tvType1 = view.findViewById(R.id.tv_type1)
        tvType2 = view.findViewById(R.id.tv_type2)
        tvType3 = view.findViewById(R.id.tv_type3)
        tvStaffName = view.findViewById(R.id.tv_staff_name)
        tvArea = view.findViewById(R.id.tv_area)
        tvDay = view.findViewById(R.id.tv_day)
        tvLevel = view.findViewById(R.id.tv_level)
        tvChannel = view.findViewById(R.id.tv_channel)
        tvLine = view.findViewById(R.id.tv_line)
        ivShopImage = view.findViewById(R.id.iv_shop_image)
        tvCreateTime = view.findViewById(R.id.tv_create_time)
        tvCreateUser = view.findViewById(R.id.tv_create_user)
    }

    /**
     * Binds the footer views that initInfo fills with the submitter's and reviewer's data.
     */
    fun initFooter(view: View) {
        tvScoreUser = view.findViewById(R.id.tv_name)
        tvScoreTime = view.findViewById(R.id.tv_time)
        tvScoreTotal = view.findViewById(R.id.tv_score)
        tvCheckUser = view.findViewById(R.id.tv_check_name)
        tvCheckTime = view.findViewById(R.id.tv_check_time)
        tvCheckTotal = view.findViewById(R.id.tv_check_score)
    }

    override fun newP(): ShopScoreInfoPresent {
        return ShopScoreInfoPresent()
    }

    override fun initListener() {
        toolbar_left.setOnClickListener { finish() }
    }

    /**
     * The loading dialog is dismissed even when info is null. In that case mBean becomes null and
     * no view changes.
     */
    fun initInfo(info: ShopScoreInfo?) {
        dismissLoadingDialog()
        mBean = info
        if (info != null) {
            // For example, a record name "A" and a cust_name "B" give "A   B", with three spaces.
            // Without customer info yet, only "A" is shown.
            toolbar_title.text =
                if (shopInfo == null) info.name else "${info.name}   ${shopInfo?.cust_name}"
            val list = arrayListOf<ShopScoreTotalBean>()
            // The value returned by each class's initChild is passed into the next call, so the
            // counter carries across all classes in list order.
            var id = 0
            info.class_info?.forEach {
                id = it.initChild(id)
                val totalBean = ShopScoreTotalBean()
                totalBean.name = it.class_name
                // Every class must have a class_id, because a null one throws NullPointerException
                // here.
                totalBean.classId = it.class_id!!
                totalBean.total = StringUtils.toInt(it.staff_score_sum)
                totalBean.checkScore = it.check_score_sum
                list.add(totalBean)
            }
            // When class_info is null, the adapter keeps its previous list.
            info.class_info?.let { mAdapter.setList(it) }
            tvScoreUser.text = "提报人：${info.create_name}"
            tvScoreTime.text = "时间：${info.create_at}"
            tvScoreTotal.text = "自评总分：${info.staff_score}"
            tvCheckUser.text = "审核人：${info.check_name}"
            tvCheckTime.text = "时间：${info.check_at}"
            tvCheckTotal.text = "审核总分：${info.check_score}"
        }
    }

    fun initShopInfo(info: CustomerInfo?) {
        // Stored even when null, which stops a later initInfo from appending a customer name.
        shopInfo = info
        if (info != null) {
            if (mBean != null) {
                toolbar_title.text = "${mBean?.name}   ${info.cust_name}"
            }
            tvShopName.text = info.cust_name
            tvLevel.text = info.class_name
            tvChannel.text = info.channel_name
            tvArea.text = info.area_name
            tvCreateTime.text = info.create_at
            tvCreateUser.text = info.create_name
            tvDay.text = "${info.visit_cycle}天/次"
            // Removes the first "[" and every "]" from the string form. For example, "[L1, L2]"
            // becomes "L1, L2".
            tvLine.text = info.line_name.toString().replaceFirst("[", "").replace("]", "")
            // first non-empty photo is shown
            val photo = if (!TextUtils.isEmpty(info.getPhoto1())) info.getPhoto1() else if (!TextUtils.isEmpty(
                    info.getPhoto2()
                )
            ) info.getPhoto2() else if (!TextUtils.isEmpty(info.getPhoto3())) info.getPhoto3() else if (!TextUtils.isEmpty(
                    info.getPhoto4()
                )
            ) info.getPhoto4() else null
            // An image is loaded only when one of the four photos is non-empty, checked in order
            // from photo1 to photo4.
            if (!TextUtils.isEmpty(photo)) {
                GlideUtils.load(this, photo, ivShopImage)
            }
            // is_display and is_prestore_goods are compared with the Int 1, while the
            // prestore-money flag is compared with the String "1". Any other value hides its tag.
            when (info.is_display) {
                1 -> {
                    tvType1.visibility = View.VISIBLE
                }
                else -> {
                    tvType1.visibility = View.GONE
                }
            }
            when (info.getIs_prestore_money()) {
                "1" -> {
                    tvType2.visibility = View.VISIBLE
                }
                else -> {
                    tvType2.visibility = View.GONE
                }
            }
            when (info.is_prestore_goods) {
                1 -> {
                    tvType3.visibility = View.VISIBLE
                }
                else -> {
                    tvType3.visibility = View.GONE
                }
            }
            // Only the exact value "0" shows the enabled invite text in blue. Any other value,
            // including null, shows the disabled opened state in gray.
            if (info.getIs_open_store().equals("0")) {
                tvGoRegister.text = "邀请开通"
                tvGoRegister.isEnabled = true
                tvGoRegister.setTextColor(resources.getColor(R.color.blue_color))
            } else {
                tvGoRegister.text = "已开通"
                tvGoRegister.isEnabled = false
                tvGoRegister.setTextColor(resources.getColor(R.color.gray_color))
            }
        }
    }

    /**
     * Writes into a header view, so initHeader must have run first.
     */
    fun setShopCust(data: ShopCustBean) {
        tvStaffName.text = data.staff_name
    }
}
