/*
 * Shows a paged list of shop score records for review, filtered by score item, staff member,
 * review status, a date range and search text. getList passes the current filters and mPage to the
 * presenter p, which answers through setList or getListFail. setList moves mPage forward so the
 * adapter's load-more listener asks for the next page with the same filters. Every filter change,
 * search tap, swipe or ChangeEvent goes through refresh, which resets to page 1. The dropdown
 * popups are built on first tap from lists that setSpScoreList, setStaffList and initStatus fill.
 */
package com.bradelor.score.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bradelor.R
import com.bradelor.commen.bean.BaseBean
import com.bradelor.commen.mvp.XActivity
import com.bradelor.commen.router.Router
import com.bradelor.commen.view.SpinerPopWindow
import com.bradelor.commen.view.picker.PickerUtils
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView
import com.bradelor.prize.bean.DriverBean
import com.bradelor.score.adapter.ShopScoreAdapter
import com.bradelor.score.bean.ChangeEvent
import com.bradelor.score.bean.ShopScoreBean
import com.bradelor.score.present.ScoreListPresent

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_score_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoreListActivity : XActivity<ScoreListPresent>() {


    val mAdapter: ShopScoreAdapter = ShopScoreAdapter()
    /**
     * Next page to request: refresh sets it to 1 and setList sets it to the answered page plus
     * one.
     */
    private var mPage = 1
    /**
     * 0 matches the id of the "全部" entry that setSpScoreList puts first.
     */
    private var scoreId: Int = 0// 品项id
    private var userId: String? = null// 用户id
    /**
     * Starts at 0, the id of the "待审核" entry in initStatus, so the first load asks for status 0.
     */
    private var status = 0
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    lateinit var pvTime: TimePickerView
    lateinit var startDate: Date
    lateinit var endDate: Date
    private lateinit var spScore: SpinerPopWindow<BaseBean>
    private lateinit var spStatus: SpinerPopWindow<BaseBean>
    private lateinit var spStaff: SpinerPopWindow<DriverBean>
    /**
     * Which end of the date range the picker callback is filling: 0 for start, 1 for end.
     */
    private var mDialogType = 0
    private var scoreList = ArrayList<BaseBean>()
    private var statusList = ArrayList<BaseBean>()
    private var staffList = ArrayList<DriverBean>()


    override fun getLayoutId(): Int = R.layout.activity_score_list

    override fun useEventBus(): Boolean = true

    override fun newP(): ScoreListPresent = ScoreListPresent()

    override fun initData(savedInstanceState: Bundle?) {
        toolbar_title.text = "评分审核"
        toolbar_left.setImageResource(R.mipmap.toolbar_back)
        tv_clear.text = "评分项目管理"
        tv_clear.visibility = View.VISIBLE

        initTimePicker()
        rcv.layoutManager = LinearLayoutManager(context)
        rcv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.view_empty_list)
        // Records whose check_id is 0 open the check screen, and all others open the info screen,
        // passing the record id and its cust_id as shop_id.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            Router.newIntent(this).to(
                if (item.check_id == 0) CheckShopScoreActivity::class.java
                else ShopScoreInfoActivity::class.java
            ).putString("id", item.id)
                .putInt("shop_id", item.cust_id).launch()
        }
        // mPage has already been advanced by setList, so this fetches the following page.
        mAdapter.loadMoreModule.setOnLoadMoreListener({ getList() })

        getList()

        // The list is requested before the score and staff options, so the first page does not
        // wait for the dropdowns to fill.
        p.getAllScore()
        p.getStaffList()
        initStatus()

    }

    override fun initListener() {
        toolbar_left.setOnClickListener { finish() }
        tv_clear.setOnClickListener {
            startActivity(Intent(this, ScoreManagerListActivity::class.java))
        }
        tvScore.setOnClickListener { showSpScore() }
        tvUser.setOnClickListener { showSpStaff() }
        tvStatus.setOnClickListener { showSpStatus() }
        tvTime.setOnClickListener {
            // Each tap starts again from the start date, preset to the last chosen one.
            mDialogType = 0
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            pvTime.setDate(calendar)
            pvTime.show()
        }
        tv_search.setOnClickListener { refresh() }
        swipe.setOnRefreshListener { refresh() }
    }

    fun refresh() {
        // setList adds a total footer on page 1 when status is 1, so old footers are removed first
        // or they would stack up.
        mAdapter.removeAllFooterView()
        mPage = 1
        getList()
    }

    fun initTimePicker() {
        val start = Calendar.getInstance()
        // Calendar months are zero-based, so this is 1 January 2000. Dates run from then until
        // now.
        start.set(2000, 0, 1)
        val end = Calendar.getInstance()
        startDate = end.time
        endDate = end.time
        pvTime = PickerUtils().setStartDate(start) //开始时间
            .setEndDate(end)//结束时间
            .setSelectDate(end)//当前选中时间
            .showBottom(true)
            .initTimePicker(context) { date: Date?, start_time: String?, _ ->
                when (mDialogType) {
                    // Picking a start date switches to end mode and reopens the picker at endDate,
                    // so one tap on tvTime asks for both dates in turn.
                    0 -> {
                        mStartTime = start_time
                        startDate = date!!
                        tvTime.text = "$mStartTime~"
                        mDialogType = 1

                        val calendar = Calendar.getInstance()
                        calendar.time = endDate
                        pvTime.setDate(calendar)
                        pvTime.show()
                    }
                    // mDialogType stays 1 here until tvTime is tapped again and resets it.
                    1 -> {
                        mEndTime = start_time
                        endDate = date!!
                        tvTime.text = "$mStartTime~$mEndTime"
                    }
                }
            }
    }

    fun getList() {
        // The search text is read on each call, so load-more pages use whatever the field holds at
        // that moment.
        p.getList(mPage, scoreId, userId, status, mStartTime, mEndTime, etSearch.text.toString())
    }

    fun setList(
        page: Int,
        bean: com.bradelor.prize.bean.BaseBean<ShopScoreBean>?
    ) {
        // For example, an answer for page 1 sets mPage to 2.
        mPage = page + 1
        val dataList = bean?.rows

        if (page == 1) {
            swipe.isRefreshing = false
            if (dataList != null) mAdapter.setNewInstance(dataList)
            // In status 1 a footer shows the response's check_score total, aligned to the end.
            if (status == 1) {
                val view = View.inflate(context, R.layout.activity_commission_statistics_info_sec, null)
                val tvTotal = view.findViewById<TextView>(R.id.tv_total)
                tvTotal.text = "得分合计：${bean?.check_score}"
                val params = tvTotal.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.END
                mAdapter.addFooterView(view)
            }
        } else {
            // A later page with null or empty rows ends loading more; otherwise its rows are
            // appended and loading is marked complete.
            if (dataList != null && dataList.size > 0) {
                mAdapter.addData(dataList)
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * The spinner is stopped only for page 1, but load-more is marked failed on every failure.
     */
    fun getListFail(page: Int) {
        if (page == 1) swipe.isRefreshing = false
        mAdapter.loadMoreModule.loadMoreFail()
    }

    fun showSpScore() {
        // The popup is made once, on first tap, with its width matched to the label it drops from.
        if (!this@ScoreListActivity::spScore.isInitialized) {
            spScore = SpinerPopWindow(context, scoreList) { _, _, position, _ ->
                val bean = scoreList[position]
                // Picking the entry already selected only closes the popup, with no reload.
                if (scoreId != bean.id) {
                    scoreId = bean.id
                    // The "全部" entry (id 0) clears the label instead of showing its name.
                    if (bean.id == 0) tvScore.text = "" else tvScore.text = bean.name
                    refresh()
                }
                spScore.dismiss()
            }
            spScore.width = tvScore.width
        }
        // The list is passed again whenever the popup holds none, such as when the options were
        // still empty at first tap.
        if (spScore.list == null || spScore.list.isEmpty()) spScore.setList(scoreList)
        spScore.showAsDropDown(tvScore)
    }

    fun showSpStatus() {
        if (!this@ScoreListActivity::spStatus.isInitialized) {
            spStatus = SpinerPopWindow(context, statusList) { _, _, position, _ ->
                val bean = statusList[position]
                if (status != bean.id) {
                    status = bean.id
                    tvStatus.text = bean.name
                    // The last column header reads "操作" for status 0 and "得分" for any other
                    // status.
                    if (status == 0) tvAction.text = "操作" else tvAction.text = "得分"
                    refresh()
                }
                spStatus.dismiss()
            }
            spStatus.width = tvStatus.width
        }
        if (spStatus.list == null || spStatus.list.isEmpty()) spStatus.setList(statusList)
        spStatus.showAsDropDown(tvStatus)
    }

    fun showSpStaff() {
        if (!this@ScoreListActivity::spStaff.isInitialized) {
            spStaff = SpinerPopWindow(context, staffList) { _, _, position, _ ->
                val bean = staffList[position]
                // With userId null, the Kotlin null-safe equals is false against any non-null id,
                // so even the "全部" entry (user_id "") counts as a change: userId becomes "" and
                // the list reloads.
                if ((userId == null && !TextUtils.isEmpty(bean.user_id))
                    || !userId.equals(bean.user_id)
                ) {
                    userId = bean.user_id
                    if (TextUtils.isEmpty(userId)) tvUser.text = ""
                    else tvUser.text = bean.user_name
                    refresh()
                }
                spStaff.dismiss()
            }
            spStaff.width = tvUser.width
        }
        if (spStaff.list == null || spStaff.list.isEmpty()) spStaff.setList(staffList)
        spStaff.showAsDropDown(tvUser)
    }

    /**
     * Clears and refills the options with a leading "全部" entry of id 0, so a null or empty input
     * leaves only that entry.
     */
    fun setSpScoreList(list: List<BaseBean>?) {
        scoreList.clear()
        scoreList.add(BaseBean(0, "全部"))
        if (list != null && list.size > 0) scoreList.addAll(list)
    }

    /**
     * The leading "全部" entry has an empty user_id, which showSpStaff turns into a blank label.
     */
    fun setStaffList(list: List<DriverBean>?) {
        staffList.clear()
        val bean = DriverBean()
        bean.user_id = ""
        bean.user_name = "全部"
        staffList.add(bean)
        if (list != null && list.size > 0) staffList.addAll(list)
    }

    /**
     * The ids 1 and 0 become the status value sent by getList.
     */
    fun initStatus() {
        statusList.clear()
        statusList.add(BaseBean(1, "已审核"))
        statusList.add(BaseBean(0, "待审核"))
    }

    /**
     * Any ChangeEvent received on the main thread reloads the list from page 1 with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeEvent) {
        refresh()
    }
}
