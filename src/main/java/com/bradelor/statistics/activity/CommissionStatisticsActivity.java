/*
 * Shows commission totals and a paged list of per-user commission rows, which can be filtered by a
 * commission plan picked from a dropdown under tvNum. Requests go out through the presenter, and
 * results return through fillList, fillListFail and fillCommissionList. mPageInfo holds the page
 * to request next, and mCommId holds the current plan filter. A pull-down, the toolbar's right
 * button and a new plan choice all go through refresh, which resets to the first page. Scrolling
 * to the end calls getData for the following page. Tapping a row opens the per-user detail screen.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.setting.bean.CommissionNorListBean;
import com.bradelor.statistics.adapter.CommissionStatisticsAdapter;
import com.bradelor.statistics.bean.CommissionTotalBean;
import com.bradelor.statistics.present.CommissionStatisticsPresent;

import java.util.List;

/**
 * description:提成统计
 */
public class CommissionStatisticsActivity extends XActivity<CommissionStatisticsPresent> {

    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_tcje)
    public TextView tvTcje;
    @BindView(R.id.tv_already)
    public TextView tvAlready;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    /**
     * Built lazily on the first showPop and reused after that, so it keeps the list it was built
     * with.
     */
    public SpinerPopWindow spinerPopWindow;
    public CommissionStatisticsAdapter mAdapter;
    /**
     * Filled by fillCommissionList. While it is null or empty, a tap on tvNum requests the plans
     * instead of opening the dropdown.
     */
    public List<CommissionNorListBean> mCommissionNorList;
    /**
     * Page cursor: reset by refresh, and advanced once after each fillList.
     */
    public PageInfo mPageInfo;
    /**
     * Plan filter sent with every request. It stays null until a plan is picked; after that it
     * holds the picked id, or "" for the unfiltered entry.
     */
    public String mCommId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("提成统计");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CommissionStatisticsAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        // Must exist before getData, which reads mPageInfo.page.
        mPageInfo = new PageInfo();
        getData();
    }

    /**
     * Requests one page of totals and rows for the current filter. The answer lands in fillList or
     * fillListFail, which decide whether it replaces or extends the list.
     */
    public final void getData() {
        getP().commissionPhaseTotal(mCommId, "", mPageInfo.page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_statistics;
    }

    @Override
    public CommissionStatisticsPresent newP() {
        return new CommissionStatisticsPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        // A pull-down starts again from the first page instead of loading the next one.
        swipe.setOnRefreshListener(() -> refresh());

        // Only the row's user_id is passed on. The detail screen reads it from the "user_id"
        // extra.
        mAdapter.setClickListener((data, type, position) -> {
            Router.newIntent(context)
                    .to(CommissionStatisticsInfoActivity.class)
                    .putString("user_id", data.user_id)
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_num, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_num:
                // The first tap requests the plan list. fillCommissionList then stores it and
                // opens the dropdown, and later taps open the cached list straight away.
                if (mCommissionNorList != null && mCommissionNorList.size() > 0) {
                    showPop();
                } else {
                    getP().commissionIndex();
                }
                break;
            case R.id.toolbar_right:
                refresh();
                break;
        }
    }

    public final void showPop() {
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow<>(context, mCommissionNorList, (parent, view, position, id) -> {
                CommissionNorListBean listBean = mCommissionNorList.get(position);
                // A comm_id of -1 marks the unfiltered entry and is sent as an empty id. The list
                // and totals reload from the first page with the new id.
                mCommId = listBean.comm_id == -1 ? "" : listBean.comm_id + "";
                tvNum.setText(listBean.title);
                spinerPopWindow.dismiss();
                refresh();
            });
            // The width is matched to tvNum once, when the popup is created.
            spinerPopWindow.setWidth(tvNum.getWidth());
        }
        spinerPopWindow.showAsDropDown(tvNum);
    }

    /**
     * Example: refresh resets to the first page, so the response sets the three totals and
     * replaces the rows, and nextPage moves the cursor on. The next scroll-triggered response is
     * then appended with addData.
     */
    public void fillList(CommissionTotalBean commissionTotalBean) {
        swipe.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            // The header totals come only with the first page and only when present. Later pages
            // leave them unchanged.
            if (commissionTotalBean.total != null) {
                tvTcje.setText(commissionTotalBean.total.total);
                tvAlready.setText(commissionTotalBean.total.give_total);
                tvWait.setText(commissionTotalBean.total.no_total);
            }
            mAdapter.setList(commissionTotalBean.rows);
        } else {
            if (commissionTotalBean.rows != null) {
                mAdapter.addData(commissionTotalBean.rows);
            }
        }
        // A page with at least one row keeps auto-loading on. An empty or missing rows list marks
        // the end, so no more pages are requested.
        if (commissionTotalBean.rows != null && commissionTotalBean.rows.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The cursor advances after every response, including an empty last page.
        mPageInfo.nextPage();
    }

    /**
     * Load-more is switched back on because refresh turned it off, and marking the load as failed
     * lets the user try again from the adapter's footer.
     */
    public void fillListFail() {
        swipe.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void fillCommissionList(List<CommissionNorListBean> list) {
        mCommissionNorList = list;
        showPop();
    }

    /**
     * Uses mAdapter, so it needs initData to have created the adapter first.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        //自动加载下一页
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Keeps paging even when the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * The order matters: load-more is stopped first, so a scroll-triggered getData cannot request
     * a stale page while the cursor is reset to the first page.
     */
    public final void refresh() {
        //刷新。防止下拉刷新的时候还可以上拉加载
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }
}
