/*
 * Runs one screen for creating, editing or viewing a score project. The screen holds a header of
 * name, time range, staff and channel fields above a list of classes, each with sub-items and
 * rules. initData picks the mode from the intent extras, sets up the list and header, and asks the
 * presenter for the project, users and channels. setInfo, setUserList and setChannelList take in
 * that data, and whichever of them runs later marks the saved comma-separated ids as checked in
 * the loaded lists. On submit the list is checked, turned into JSON and sent to create or update.
 * Success posts a ChangeEvent and closes the screen; failure clears the isCreating guard.
 */
package com.bradelor.score.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.bradelor.R
import com.bradelor.commen.mvp.XActivity
import com.bradelor.commen.net.NetError
import com.bradelor.commen.utils.StringUtils
import com.bradelor.commen.utils.TimeUtils
import com.bradelor.commen.view.picker.PickerUtils
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView
import com.bradelor.goods.fragment.ChoseOnlyDialog
import com.bradelor.score.adapter.AddScoreClassAdapter
import com.bradelor.score.adapter.ChoseChannelAdapter
import com.bradelor.score.bean.AddSunEvent
import com.bradelor.score.bean.ChangeEvent
import com.bradelor.score.bean.ScoreBean
import com.bradelor.score.bean.ScoreClassBean
import com.bradelor.score.present.AddScorePresent
import com.bradelor.shop.adapter.ShopUserAdapter
import com.bradelor.shop.bean.ShopUserBean
import com.bradelor.yuncunhuo.bean.CustomerRouteBean
import kotlinx.android.synthetic.main.activity_add_score.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AddScoreActivity : XActivity<AddScorePresent>() {
    lateinit var etName: EditText
    lateinit var ivTime: ImageView
    lateinit var tvTime: TextView
    lateinit var tvChannel: TextView
    lateinit var tvUser: TextView

    var channelAdapter: ChoseChannelAdapter? = null
    var channelList: ArrayList<CustomerRouteBean.ChannelBean>? = null
    var pvTime: TimePickerView? = null
    lateinit var mBean: ScoreBean
    private var mId: String? = null
    var userAdapter: ShopUserAdapter? = null
    var userList: ArrayList<ShopUserBean>? = null
    /**
     * Comma-joined user_id values, for example "3,7"; an empty string means none chosen. It is set
     * by the staff dialog or by setInfo and is sent unchanged on submit.
     */
    var relIds: String? = "" //限制业务员
    /**
     * Comma-joined channel ids in the same form as relIds, set by the channel dialog or by
     * setInfo.
     */
    var channelIds: String? = "" //限制渠道
    lateinit var mAdapter: AddScoreClassAdapter

    /**
     * Start and end texts come from the picker or from the loaded bean and may stay null if no
     * range is chosen. The Date pair caches their parsed form, and getDate fills it lazily because
     * setInfo sets only the strings.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mStartDate: Date? = null
    private var mEndDate: Date? = null
    /**
     * A single picker is used for both steps: 0 means the next pick is the start, 1 means it is
     * the end.
     */
    private var mDialogType = 0 //0 开始 1结束
    /**
     * Toggled by ivTime and tv3, loaded from is_long, and forced to 0 once a start date is picked.
     */
    private var isEvery = 1 //0不长期生效 1长期生效
    private var isCreating = false
    private var isEdit = false

    /**
     * Mode rules: with no id it is create mode with a blank ScoreBean and cb hidden. An id plus
     * is_edit gives edit mode with cb shown; an id alone gives read-only mode. mId and isEdit must
     * be read before initHeadView, because that method checks both to decide whether to attach
     * click listeners.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (intent.hasExtra("id")) {
            mId = intent.getStringExtra("id")
        }
        isEdit = intent.getBooleanExtra("is_edit", false)

        toolbar_left.setImageResource(R.drawable.back3)
        tv_left.text = "添加分类"
        tv_left.setTextColor(Color.WHITE)
        tv_left!!.background = resources.getDrawable(R.drawable.shap_deep_blue)
        tv_right.text = "提交"

        mAdapter = AddScoreClassAdapter()
        rcv.layoutManager = LinearLayoutManager(this)
        rcv.adapter = mAdapter

        val view = layoutInflater.inflate(R.layout.header_add_score, null)
        initHeadView(view)
        mAdapter.addHeaderView(view)

        if (null == mId) {
            toolbar_title.text = "创建评分项目"
            mBean = ScoreBean()
            cb.visibility = View.GONE
            // The adapter shows the blank bean's class list, so edits in rows go into that list.
            mAdapter.setNewInstance(mBean.getClassLis())
        } else {
            tvAtTime.visibility = View.VISIBLE
            if (isEdit) {
                cb.visibility = View.VISIBLE
            } else {
                // Read-only mode: the rows, the bottom bar and the header inputs are all disabled,
                // so nothing can change or be submitted.
                mAdapter.setEnable(false)
                ll_bottom.visibility = View.GONE
                etName.isEnabled = false
                tvUser.isEnabled = false
                tvChannel.isEnabled = false
                tvUser.isEnabled = false
                tvTime.isEnabled = false
            }
            // The loaded project arrives in setInfo, which dismisses the loading dialog.
            p.getScoreInfo(mId!!)
        }

        // Users and channels load in every mode, so the read-only view can still turn the saved
        // ids into names.
        p.getUserList()
        p.getChannelList()
    }

    override fun initListener() {
        toolbar_left.setOnClickListener {
            finish()
        }

        tv_left.setOnClickListener {
            // Appends a blank class; size - 1 is its data index, and scrollToItemBottom shifts it
            // past the header.
            mAdapter.addData(ScoreClassBean())
            scrollToItemBottom(mAdapter.data.size - 1)
        }

        tv_right.setOnClickListener {
            // Blocks repeat taps while a submit is in flight. Every validation failure resets the
            // flag, and so does a failed request (getFailInfo), so the user can submit again.
            if (isCreating) return@setOnClickListener
            isCreating = true
            val name = etName.text.toString()
            if (name.isEmpty()) {
                isCreating = false
                showMsg("请输入项目名称")
                return@setOnClickListener
            }

            // Checks run in this order: class name, then for each sub-item its name, photo text,
            // photo count and rule min/max/score. The first failure shows its message and stops.
            // Null sub-item or rule lists are skipped, and null rules are filtered out.
            val list = mAdapter.data
            for (scoreClassBean in list) {
                if (scoreClassBean.class_name.isEmpty()) {
                    isCreating = false
                    showMsg("请输入分类名称")
                    return@setOnClickListener
                }
                if (scoreClassBean.getSunList() != null) for (sunScoreBean in scoreClassBean.getSunList()!!) {
                    if (sunScoreBean.item_name.isEmpty()) {
                        isCreating = false
                        showMsg("请输入子项名称")
                        return@setOnClickListener
                    }
                    if (sunScoreBean.photo_name.isEmpty()) {
                        isCreating = false
                        showMsg("请输入拍照内容")
                        return@setOnClickListener
                    }
                    if (StringUtils.toInt(sunScoreBean.photo_num) == 0) {
                        isCreating = false
                        showMsg("请输入拍照数量")
                        return@setOnClickListener
                    }
                    if (sunScoreBean.getRuleList() != null) for (rulerBean in sunScoreBean.getRuleList()!!.filterNotNull()) {
                        if (rulerBean.min.isEmpty() || rulerBean.max.isEmpty() || rulerBean.score.isEmpty()) {
                            isCreating = false
                            showMsg("请完善评分规则")
                            return@setOnClickListener
                        }
                    }
                }
            }

            // The whole adapter list goes as one JSON string; the time strings may still be null
            // if no range was picked.
            val rules = GsonFactory.getSingletonGson().toJson(list)
            if (null == mId) {
                p.createScore(name, mStartTime, mEndTime, isEvery, channelIds, relIds, rules)
            } else {
                // Update also sends the id, plus cb as 1 when checked or 0 when not.
                p.updateScore(
                    mId!!,
                    name,
                    mStartTime,
                    mEndTime,
                    isEvery,
                    channelIds,
                    relIds,
                    rules,
                    if (cb.isChecked) 1 else 0
                )
            }

        }
    }

    /**
     * Binds the header views in all modes, but in read-only mode (an id without is_edit) returns
     * before any listener is set.
     */
    fun initHeadView(view: View) {
        etName = view.findViewById(R.id.etName)
        ivTime = view.findViewById(R.id.ivTime)
        tvTime = view.findViewById(R.id.tvTime)
        tvChannel = view.findViewById(R.id.tvChannel)
        tvUser = view.findViewById(R.id.tvUser)

        if (!isEdit && null != mId) {
            return
        }

        tvUser.setOnClickListener {
            showChoseDialog()
        }
        tvChannel.setOnClickListener {
            showChannelDialog()
        }

        // ivTime and the tv3 label toggle the same flag and icon, so either tap flips between 1
        // and 0.
        ivTime.setOnClickListener {
            if (isEvery == 0) {
                isEvery = 1
                ivTime.setImageResource(R.drawable.choose)
            } else {
                isEvery = 0
                ivTime.setImageResource(R.drawable.ic_unchoose)
            }
        }
        view.findViewById<View>(R.id.tv3).setOnClickListener {
            if (isEvery == 0) {
                isEvery = 1
                ivTime.setImageResource(R.drawable.choose)
            } else {
                isEvery = 0
                ivTime.setImageResource(R.drawable.ic_unchoose)
            }
        }
        // Opens the start step. It reuses the cached start date, or parses mStartTime once; empty
        // or "--" counts as no value, and then today is preselected.
        tvTime.setOnClickListener {
            if (pvTime == null) initTimePicker()
            mDialogType = 0
            val calendar = Calendar.getInstance()
            if (!TextUtils.isEmpty(mStartTime) && mStartTime != "--") {
                if (mStartDate == null) mStartDate = getDate(mStartTime!!)
                calendar.time = mStartDate
            } else {
                pvTime?.setDate(calendar)
            }
            pvTime?.setDate(calendar)
            pvTime?.show()
        }
    }

    /**
     * The adapter and its header row are created once. Each open rebinds userList, whose is_check
     * flags keep the selection between opens and after initUserList.
     */
    fun showChoseDialog() {
        if (null == userAdapter) {
            userAdapter = ShopUserAdapter()

            val view = LayoutInflater.from(this).inflate(R.layout.item_sale_head, null)
            val tv1 = view.findViewById<TextView>(R.id.tv1)
            val tv2 = view.findViewById<TextView>(R.id.tv2)
            view.findViewById<View>(R.id.tv3).visibility = View.INVISIBLE
            tv1.text = "部门"
            tv2.text = "姓名"
            userAdapter?.addHeaderView(view)
        }

        userAdapter?.setNewInstance(userList)

        val dialog = ChoseOnlyDialog()
        dialog.setFragmentManager(supportFragmentManager)
            .setTitle("选择业务员")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setShowTvSearch(true)
            .setBaseAdapter(userAdapter)
            .setSearchCallBack { keyword: String? -> userAdapter?.setKeyword(keyword) }
            .setIChooseResult { chose: Int ->
                val sb = StringBuilder()
                // On confirm, every user with is_check == 1 is gathered in list order. For
                // example, users 3 and 7 checked give ids "3,7,", which becomes relIds "3,7" after
                // the trailing comma is cut.
                val ids = StringBuilder()
                if (userList != null) for (shopUserBean in userList!!) {
                    if (shopUserBean.is_check == 1) {
                        sb.append(shopUserBean.user_name).append(",")
                        ids.append(shopUserBean.user_id).append(",")
                    }
                }
                // Drops the trailing comma, so "A,B," becomes "A,B"; when nothing is checked the
                // text and relIds both become empty.
                if (sb.length > 0) sb.deleteCharAt(sb.length - 1)
                if (ids.length > 0) {
                    relIds = ids.deleteCharAt(ids.length - 1).toString()
                } else {
                    relIds = ""
                }
                tvUser.text = sb.toString()
            }.show()
    }

    /**
     * Same flow as the staff dialog but with no search, using isChosed flags and channel ids.
     */
    fun showChannelDialog() {
        if (channelAdapter == null) {
            channelAdapter = ChoseChannelAdapter()
        }

        channelAdapter?.setNewInstance(channelList)
        val dialog = ChoseOnlyDialog()
        dialog.setFragmentManager(supportFragmentManager)
            .setTitle("选择渠道")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setShowTvSearch(false)
            .setBaseAdapter(channelAdapter)
            .setIChooseResult { chose: Int ->
                val sb = StringBuilder()
                // Gathers chosen channels in list order and rebuilds channelIds and the label the
                // same way as the staff dialog.
                val ids = StringBuilder()
                if (channelList != null) for (bean in channelList!!) {
                    if (bean.isChosed) {
                        sb.append(bean.channel_name).append(",")
                        ids.append(bean.id).append(",")
                    }
                }
                if (sb.length > 0) sb.deleteCharAt(sb.length - 1)
                if (ids.length > 0) {
                    channelIds = ids.deleteCharAt(ids.length - 1).toString()
                } else {
                    channelIds = ""
                }
                tvChannel.text = sb.toString()
            }.show()
    }

    override fun newP(): AddScorePresent {
        return AddScorePresent()
    }

    /**
     * A null list becomes an empty one, so initUserList gets past its null check. The new
     * ArrayList holds the same bean objects, so flags set on them show in the dialog.
     */
    fun setUserList(list: List<ShopUserBean>?) {
        userList = if (list == null) {
            ArrayList()
        } else {
            ArrayList(list)
        }
        initUserList()
    }

    fun setChannelList(list: List<CustomerRouteBean.ChannelBean>?) {
        channelList = if (list == null) {
            ArrayList()
        } else {
            ArrayList(list)
        }
        initChannelList()
    }

    fun initTimePicker() {
        val start = Calendar.getInstance()
        // Sets year 2020, month index 0 and day 1; Calendar months start at 0, so this is 1
        // January 2020.
        start[2020, 0] = 1
        // Built on first use. Its callback moves the two-step start/end flow forward, with
        // mDialogType telling it which step is running.
        pvTime = PickerUtils()
            .setStartDate(start)
            .setSelectDate(Calendar.getInstance())
            .showBottom(true)
            .initTimePicker(context) { date: Date?, time: String?, v: View? ->
                if (mDialogType == 0) {
                    // Picking a start always sets isEvery to 0, so this condition always picks the
                    // unchosen icon.
                    isEvery = 0
                    ivTime.setImageResource(if (isEvery == 1) R.drawable.choose else R.drawable.ic_unchoose)

                    mStartTime = time
                    mStartDate = date
                    // Moves to the end step and reopens the same picker at the cached or parsed
                    // end date. Outside taps cannot cancel this step, so the end is meant to
                    // follow the start.
                    mDialogType = 1

                    val calendar = Calendar.getInstance()
                    if (!TextUtils.isEmpty(mEndTime) && mEndTime != "--") {
                        if (mEndDate == null) mEndDate = getDate(mEndTime!!)
                        calendar.time = mEndDate
                    } else {
                        pvTime?.setDate(calendar)
                    }
                    pvTime?.setDate(calendar)
                    pvTime?.setDialogOutSideCancelable(false)
                    pvTime?.show()
                } else if (mDialogType == 1) {
                    // mDialogType stays 1 here; the next tap on tvTime resets it to 0. The label
                    // changes only after both ends are set, as "start~end".
                    mEndTime = time
                    mEndDate = date
                    tvTime.text = "$mStartTime~$mEndTime"
                }
            }
    }

    /**
     * The ChangeEvent lets subscribers elsewhere refresh; isCreating is left true because the
     * screen closes.
     */
    fun createSuccess() {
        showMsg("操作成功")
        EventBus.getDefault().post(ChangeEvent())
        finish()
    }

    /**
     * Clears the submit guard so the user can submit again after a network failure.
     */
    override fun getFailInfo(error: NetError?) {
        super.getFailInfo(error)
        isCreating = false
    }

    /**
     * bean!! throws if the load gives null. The time range is copied only when start_time is
     * non-empty.
     */
    fun setInfo(bean: ScoreBean?) {
        dismissLoadingDialog()
        mBean = bean!!
        toolbar_title.text = mBean.name
        if (!TextUtils.isEmpty(mBean.start_time)) {
            tvTime.text = "${mBean.start_time}~${mBean.end_time}"
            mStartTime = mBean.start_time
            mEndTime = mBean.end_time
        }

        // Audit line: no stop_at shows creator, plus updater when update_name is set. A stop_at
        // shows the stopper, or hides the line if stop_name is empty.
        if (TextUtils.isEmpty(mBean.stop_at)) {
            if (TextUtils.isEmpty(mBean.update_name)) {
                tvAtTime.text = "创建人：${mBean.create_name}  时间：${mBean.create_at}"
            } else {
                tvAtTime.text =
                    "修改人：${mBean.update_name}  时间：${mBean.update_at}\n创建人：${mBean.create_name}  时间：${mBean.create_at}"
            }
        } else {
            //终止人
            if (!TextUtils.isEmpty(mBean.stop_name)) {
                tvAtTime.text = ("终止人：" + mBean.stop_name + "  时间：" + mBean.stop_at)
            } else {
                tvAtTime.visibility = View.GONE
            }
        }

        // Saved ids replace the current ones; initUserList and initChannelList then mark them if
        // the lists have already loaded.
        relIds = mBean.limit_staff
        channelIds = mBean.limit_channel
        tvChannel.text = mBean.limit_channel_text
        tvUser.text = mBean.limit_staff_text

        isEvery = mBean.is_long
        ivTime.setImageResource(if (isEvery == 1) R.drawable.choose else R.drawable.ic_unchoose)

        etName.setText(mBean.name)
        // The adapter now works on the loaded bean's class list, and submit serializes that list.
        mAdapter.setNewInstance(bean.getClassLis())

        initUserList()
        initChannelList()
    }

    /**
     * Does nothing until both the list and relIds exist. Each id is turned to an int and matched
     * to user_id, setting is_check = 1; flags are only set, never cleared. Names follow list
     * order, so relIds "7,3" over users 3 then 7 gives "3's name,7's name".
     */
    fun initUserList() {
        if (userList == null || TextUtils.isEmpty(relIds)) {
            return
        }
        val sb = StringBuilder()
        val ids = relIds!!.split(",").toTypedArray()
        for (bean in userList!!) {
            for (id in ids) {
                if (bean.user_id == StringUtils.toInt(id)) {
                    bean.is_check = 1
                    sb.append(bean.user_name).append(",")
                }
            }
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        tvUser.text = sb.toString()
    }

    /**
     * Same matching as initUserList, against channel id and isChosed.
     */
    fun initChannelList() {
        if (channelList == null || TextUtils.isEmpty(channelIds)) {
            return
        }
        val ids = channelIds!!.split(",").toTypedArray()
        val sb = StringBuilder()
        for (bean in channelList!!) {
            for (id in ids) {
                if (bean.id == StringUtils.toInt(id)) {
                    bean.isChosed = true
                    sb.append(bean.channel_name).append(",")
                }
            }
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        tvChannel.text = sb.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_score
    }

    /**
     * parentPos is the data index of the class that got a new sub-item; delivery is on the main
     * thread because views are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddSunEvent) {
        scrollToItemBottom(event.parentPos)
    }

    /**
     * Aligns the item's bottom edge with the list's bottom. For example, a view bottom of 1500 in
     * a 1200-high list scrolls by 300. An off-screen item is first brought in with
     * scrollToPosition, and the measure waits for post, after layout.
     */
    fun scrollToItemBottom(index: Int) {
        // Position 0 is the header view, so the data index sits at adapter position index + 1.
        val pos = index + 1
        val linearLayoutManager = rcv.layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            val lastPos = linearLayoutManager.findLastVisibleItemPosition()
            // A null view, such as an item above the first visible one, leads to no scroll.
            if (pos <= lastPos) {
                val view = linearLayoutManager.findViewByPosition(pos)
                if (view != null) {
                    val viewBottom = view.bottom
                    rcv.scrollBy(0, viewBottom - rcv.height)
                }
            } else {
                rcv.scrollToPosition(pos)
                rcv.post {
                    val view = linearLayoutManager.findViewByPosition(pos)
                    if (view != null) {
                        val viewBottom = view.bottom
                        rcv.scrollBy(0, viewBottom - rcv.height)
                    }
                }
            }
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Adds TimeUtils.getTime() to the date text before converting, so the result carries that time
     * of day along with the given date.
     */
    fun getDate(time: String): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis =
            TimeUtils.convertTimeToLong(time + " " + TimeUtils.getTime())
        return calendar.time
    }
}
