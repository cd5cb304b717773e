/*
 * Shows a paged, pull-to-refresh list of scoring items loaded through ScoreManagerListPresent,
 * whose page results arrive in setList or getListFail. mPage holds the next page to request. The
 * first load, a swipe refresh and every ChangeEvent restart at page 1, while load-more requests
 * mPage. A first page replaces the adapter's data, and later pages append or end loading. The
 * button opens AddScoreActivity empty, and tapping an item opens it with that item's id.
 */
package com.bradelor.score.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.bradelor.R
import com.bradelor.commen.mvp.XActivity
import com.bradelor.score.adapter.ScoreManagerAdapter
import com.bradelor.score.bean.ChangeEvent
import com.bradelor.score.bean.ScoreListBean
import com.bradelor.score.present.ScoreManagerListPresent

import kotlinx.android.synthetic.main.refresh_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoreManagerListActivity : XActivity<ScoreManagerListPresent>() {
    override fun getLayoutId(): Int {
        return R.layout.refresh_list
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        toolbar_title.text = "评分项目管理"
        toolbar_left.setImageResource(R.mipmap.icon_back_blue)
        btn.text="新建评分项目"
        rcv.layoutManager = LinearLayoutManager(this)
        rcv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty)
        // Requests mPage, which setList has already moved past the last page it received.
        mAdapter.loadMoreModule.setOnLoadMoreListener { p.getList(mPage) }
        p.getList(1)
    }

    override fun newP(): ScoreManagerListPresent {
        return ScoreManagerListPresent()
    }

    override fun initListener() {
        swipe.setOnRefreshListener {
            mPage = 1
            p.getList(mPage)
        }
        toolbar_left.setOnClickListener {
            finish()
        }
        btn.setOnClickListener {
            startActivity(Intent(this,AddScoreActivity::class.java))
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // is_edit is true only when the item's status equals "进行中".
            startActivity(Intent(this,AddScoreActivity::class.java)
                .putExtra("is_edit", item.status=="进行中")
                .putExtra("id",item.id))
        }
    }

    private var mPage = 1
    val mAdapter = ScoreManagerAdapter()

    fun setList(page: Int, mutableList: MutableList<ScoreListBean>?) {
        // For example, once page 1 arrives, mPage becomes 2, so the next scroll to the bottom
        // requests page 2.
        mPage = page + 1
        if (page == 1) {
            swipe.isRefreshing = false
            // An empty or null first page clears old rows so the empty view set in initData shows.
            if (mutableList.isNullOrEmpty()) mAdapter.setNewInstance(ArrayList())
            else mAdapter.setNewInstance(mutableList?.toMutableList())
        } else
            if (mutableList.isNullOrEmpty()) {
                // An empty later page marks the end so no further load-more requests fire.
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.addData(mutableList.toMutableList())
                mAdapter.loadMoreModule.loadMoreComplete()
            }
    }

    fun getListFail(page: Int) {
        // A failed first page only stops the refresh spinner and keeps the old rows, while a
        // failed later page puts load-more into its failed state.
        if (page == 1) swipe.isRefreshing = false
        else mAdapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeEvent) {
        mPage=1
        p.getList(mPage)
    }
}
