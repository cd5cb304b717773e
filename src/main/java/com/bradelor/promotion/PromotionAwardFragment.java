/*
 * Paged list of one customer's accumulated promotions; tapping a row opens
 * PromotionAttentedDetailActivity for that promotion. newInstance stores the customer id under
 * "id", and initData reads it and asks PromotionAwardPresent for the first page. Load more and
 * pull-to-refresh request pages with mPageInfo.page, and results come back through fillList and
 * failures through getFailInfo. Both callbacks update the paging and load-more state.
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
import com.bradelor.promotion.adapter.PromotionAwardAdapter;
import com.bradelor.promotion.bean.PromotionBean;
import com.bradelor.promotion.present.PromotionAwardPresent;

import java.util.List;

/**
 * Desc : 累计促销奖励界面
 */
public class PromotionAwardFragment extends XLazyFragment<PromotionAwardPresent> {
    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;

    public PromotionAwardAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * Customer id from the arguments; it stays 0 and no request is made when there are no
     * arguments.
     */
    public int mId;

    /**
     * The customer id is stored under "id", the key initData reads back.
     */
    public static PromotionAwardFragment newInstance(int custId) {
        Bundle args = new Bundle();
        args.putInt("id", custId);
        PromotionAwardFragment promotionAwardFragment = new PromotionAwardFragment();
        promotionAwardFragment.setArguments(args);
        return promotionAwardFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_award;
    }

    @Override
    public PromotionAwardPresent newP() {
        return new PromotionAwardPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPageInfo = new PageInfo();
        mAdapter = new PromotionAwardAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            //id
            mId = bundle.getInt("id");

            getP().accumInfoList(mId, mPageInfo.page);
        }
    }

    @Override
    public void initListener() {
        initLoadMore();

        //条目点击
        mAdapter.setClickListener((bean, action, position) -> {

            // "custId" and "actionId" are the keys PromotionAttentedDetailActivity reads from its
            // extras.
            Router.newIntent(context)
                    .to(PromotionAttentedDetailActivity.class)
                    .putInt("custId", mId)
                    .putInt("actionId", bean.accum_id)
                    .launch();

        });

        //刷新
        mRefresh.setOnRefreshListener(this::refresh);
    }

    /**
     * 上拉加载更多
     */
    public final void initLoadMore() {
        //添加自定义加载更多
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //上拉加载更多回调
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getP().accumInfoList(mId, mPageInfo.page);
        });
        //开启自动加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，继续执行自动加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }


    /**
     * Load more is turned off while paging rewinds, and the empty view is removed so it doesn't
     * show during the reload; fillList sets it again for the first page.
     */
    public void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        mAdapter.removeEmptyView();
        getP().accumInfoList(mId, mPageInfo.page);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    public void fillList(List<PromotionBean.RowsBean> rows) {
        mRefresh.setRefreshing(false);
        // The first page replaces all rows, so a null or empty first page clears the list and
        // shows the empty view; later pages are appended.
        if (mPageInfo.isFirstPage()) {
            //第一页请求成功显示列表空数据
            mAdapter.setEmptyView(R.layout.empty_view);
            mAdapter.setList(rows);
        } else {
            if (rows != null)
                mAdapter.addData(rows);
        }

        // An empty or null page ends load more, so no further page requests fire.
        if (rows != null && rows.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Advances even after an empty page, so the next request asks for the following page
        // number.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        mRefresh.setRefreshing(false);
        super.getFailInfo(error);
        //网络异常
        if (mPageInfo.isFirstPage() && error != null && error.getType() == 1) {
            // The network placeholder replaces the list only on the first page, so rows already
            // loaded stay visible.
            ListUtils.setNetEmpty(mRView, mAdapter);
        }
        //设置可以拉取更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load more is turned on again before being marked failed, so after a failed refresh
        // (which turned it off) the list can page again.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

}
