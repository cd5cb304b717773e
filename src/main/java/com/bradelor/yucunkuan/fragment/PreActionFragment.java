/*
 * A lazily loaded fragment that shows one customer's action records as a paged list, with
 * pull-to-refresh and automatic load-more. initData reads the customer id and auth from the
 * arguments and requests the first page. fillList and getFailInfo are where page results and
 * failures are applied. The shared mPageInfo holds the page cursor: refresh resets it, and
 * fillList moves it forward after each result, so every load-more asks for the page after the last
 * one filled. Tapping a row opens PreDepositJoinActivity with the row id, auth and customer id.
 */
package com.bradelor.yucunkuan.fragment;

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
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.yucunkuan.activity.PreDepositJoinActivity;
import com.bradelor.yucunkuan.adapter.PreDepositActionAdapter;
import com.bradelor.yucunkuan.bean.ActionBean;
import com.bradelor.yucunkuan.present.PreActionPresent;

import java.util.List;

public class PreActionFragment extends XLazyFragment<PreActionPresent> {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.mRView)
    public RecyclerView mRView;
    public PreDepositActionAdapter mAdapter;
    public PageInfo mPageInfo;
    public int mCustId, mAuth;

    /**
     * The keys "id" and "auth" must match the ones initData reads back.
     */
    public static PreActionFragment newInstance(int custId, int auth) {
        Bundle args = new Bundle();
        args.putInt("id", custId);
        args.putInt("auth", auth);
        PreActionFragment fragment = new PreActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new PreDepositActionAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.stock_empty_view);

        mPageInfo = new PageInfo();
        Bundle bundle = getArguments();
        // With no arguments, no request is sent and mCustId and mAuth stay 0.
        if (bundle != null) {
            mCustId = bundle.getInt("id");
            mAuth = bundle.getInt("auth");
            getP().preDepositInfoList(mCustId,mPageInfo.page);
        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        mAdapter.setClickListener((actionBean, position, type) -> Router.newIntent(getActivity())
                .to(PreDepositJoinActivity.class)
                .putInt("id",actionBean.getId())
                .putInt("auth",mAuth)
                .putInt("custId",mCustId)
                .launch()
        );

    }

    @Override
    public PreActionPresent newP() {
        return new PreActionPresent();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // The page sent here is the value fillList last advanced to.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().preDepositInfoList(mCustId,mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public void refresh() {
        if (mAdapter == null) return;
        mAdapter.removeEmptyView();
        // Load-more is turned off while the cursor is reset, so a scroll cannot request a stale
        // page; getFailInfo turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().preDepositInfoList(mCustId,mPageInfo.page);
    }

    public void fillList(List<ActionBean> list){
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setEmptyView(R.layout.stock_empty_view);
        // On the first page the list replaces the contents, and a null list goes straight to
        // setList; later pages append only non-null lists.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }

        // A null or empty page marks the end of the data, and any page with items completes the
        // load.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The cursor advances even after an empty page. For example, once page 1 is filled, the
        // next load-more requests page 2.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * A `what` of 1 also swaps in the network-empty view; any other value only gets the base
     * failure handling.
     */
    public void getFailInfo(NetError error, int what) {
        getFailInfo(error);
        if (what == 1) {
            ListUtils.setNetEmpty(mRView, mAdapter);
        }
    }

}
