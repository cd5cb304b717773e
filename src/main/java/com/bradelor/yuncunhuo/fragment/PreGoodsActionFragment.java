/*
 * Shows one customer's paged list of PreGoodsActionBean items in a pull-to-refresh RecyclerView,
 * and opens PreGoodsJoinActivity for a tapped item. newInstance stores a customer id and an auth
 * value as arguments. initData reads them back, builds the adapter and asks the presenter for the
 * current page. The presenter answers through fillList or getFailInfo. Load-more and refresh both
 * request mPageInfo.page, which fillList advances after each reply, so that counter ties each
 * request to its result.
 */
package com.bradelor.yuncunhuo.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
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
import com.bradelor.yuncunhuo.activity.PreGoodsJoinActivity;
import com.bradelor.yuncunhuo.adapter.PreGoodsActionAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsActionBean;
import com.bradelor.yuncunhuo.present.PreGoodsActionPresent;

import java.util.List;

public class PreGoodsActionFragment extends XLazyFragment<PreGoodsActionPresent> {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;

    public PreGoodsActionAdapter mAdapter;

    /**
     * Customer id and auth value read from the arguments; both are forwarded to
     * PreGoodsJoinActivity when an item is clicked.
     */
    public int mId;
    public int mAuth;
    public PageInfo mPageInfo;//分页

    public static PreGoodsActionFragment newInstance(int id, int auth) {
        Bundle bundle = new Bundle();

        // The keys "id" and "auth" must match the ones initData reads back.
        bundle.putInt("id", id);
        bundle.putInt("auth", auth);

        PreGoodsActionFragment fragment = new PreGoodsActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xbase_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up and no request is made.
        if (bundle != null) {
            mPageInfo = new PageInfo();
            mRView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new PreGoodsActionAdapter();
            mRView.setAdapter(mAdapter);
            mAdapter.setEmptyView(R.layout.empty);

            mId = bundle.getInt("id");
            mAuth = bundle.getInt("auth");

            getP().preGoodsInfoList(mId, mPageInfo.page);

        }
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        mAdapter.setClickListener((data, position, id) -> {
            Router.newIntent(getActivity()).to(PreGoodsJoinActivity.class)
                    .putInt("custId", mId)
                    .putInt("auth", mAuth)
                    .putInt("id", data.id)
                    .launch();
        });

    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Requests the page that fillList last advanced to, so each successful load fetches the
        // following page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().preGoodsInfoList(mId, mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        mAdapter.removeEmptyView();
        // Load-more is switched off while the first page reloads; getFailInfo turns it back on if
        // that request fails.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

        // Resetting paging makes fillList treat the reply as the first page and replace the list.
        mPageInfo.reset();
        getP().preGoodsInfoList(mId, mPageInfo.page);
    }

    @Override
    public PreGoodsActionPresent newP() {
        return new PreGoodsActionPresent();
    }

    public void fillList(List<PreGoodsActionBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        // A first-page reply replaces the whole list and restores the empty view that refresh
        // removed; later pages are appended, and a null later page is ignored.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setEmptyView(R.layout.empty);
            mAdapter.setList(data);
        } else {
            if (data != null)
                mAdapter.addData(data);
        }
        if (data != null && data.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();//显示没更多数据布局


        // The page advances even on an empty or null reply, while a failure leaves it unchanged,
        // so a retry asks for the same page.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Only a first-page failure whose error type is 1 swaps in the network empty view; other
        // failures keep the current rows.
        if (mPageInfo.isFirstPage() && error != null && error.getType() == 1)
            ListUtils.setNetEmpty(mRView, mAdapter);

        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


}
