/*
 * Shows a paged, pull-to-refresh list of promotion rows for the customer id given to newInstance,
 * loading each page through PromotionNotUpStandardPresent.accumInfoList(id, page). Results come
 * back through fillList and failures through getFailInfo, and both stop the refresh spinner and
 * update the adapter's load-more state. mPageInfo is the shared cursor: initData, refresh and
 * load-more all request mPageInfo.page. fillList advances it after each successful page, and
 * refresh resets it before asking again.
 */
package com.bradelor.promotion;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.promotion.adapter.PromotionNotStandardAdapter;
import com.bradelor.promotion.bean.PromotionBean;
import com.bradelor.promotion.present.PromotionNotUpStandardPresent;

import java.util.List;

/**
 * 未达标活动
 */
public class PromotionNotUpStandardFragment extends XLazyFragment<PromotionNotUpStandardPresent> {

    @BindView(R.id.mRefresh)
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.mRView)
    public RecyclerView mRView;
    public PageInfo mPageInfo;
    public PromotionNotStandardAdapter mAdapter;
    /**
     * Customer id from the arguments; it stays 0 when no arguments are set, and then initData
     * makes no first request.
     */
    public int mId;

    public static PromotionNotUpStandardFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PromotionNotUpStandardFragment fragment = new PromotionNotUpStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_not_up_standard;
    }

    @Override
    public PromotionNotUpStandardPresent newP() {
        return new PromotionNotUpStandardPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPageInfo = new PageInfo();
        mAdapter = new PromotionNotStandardAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getInt("id");
            getP().accumInfoList(mId, mPageInfo.page);
        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        // Tapping a row opens PromotionDetailActivity with the customer id, the row's accum_id as
        // actionId, and type fixed at 2.
        mAdapter.setClickListener((bean, action, position) -> Router.newIntent(context).to(PromotionDetailActivity.class).putInt("custId", mId).putInt("actionId", bean.accum_id).putInt("type", 2).launch());
        mRefresh.setOnRefreshListener(this::refresh);
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the page mPageInfo currently points at, which fillList has already
        // moved past the last page loaded.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().accumInfoList(mId, mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);// 自动加载
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public void refresh() {
        // Load-more is switched off during a refresh, so a scroll cannot request a page while the
        // counter is being reset; getFailInfo switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        mAdapter.removeEmptyView();
        getP().accumInfoList(mId, mPageInfo.page);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * rows holds one page and total the full count. For example, with total 25 and pages of 10,
     * after page one the adapter has 10 < 25, so loadMoreComplete keeps loading open; after page
     * three it has 25 >= 25, and loadMoreEnd marks the end.
     */
    public void fillList(List<PromotionBean.RowsBean> rows, int total) {
        mRefresh.setRefreshing(false);
        // The first page replaces the list, dropping rows from before a refresh; later pages are
        // appended.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setEmptyView(R.layout.view_empty_list);
            mAdapter.setList(rows);
        } else {
            mAdapter.addData(rows);
        }
        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only on success, so the next request after a failure asks for the same
        // page again.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Only a first-page failure of error type 1 passes the list and adapter to
        // ListUtils.setNetEmpty; failures on later pages keep the rows already shown.
        if (mPageInfo.isFirstPage() && error != null && error.getType() == 1) {
            ListUtils.setNetEmpty(this.mRView, this.mAdapter);
        }
        mRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
