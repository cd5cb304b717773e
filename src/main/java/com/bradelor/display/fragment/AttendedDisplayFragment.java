package com.bradelor.display.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.display.adapter.AttendedDisplayAdapter;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

/**
 * DisplayActivity's first page: the shop's displays still running (normal 1; DisplayOverActivity
 * lists the finished ones with normal 2). A row opens DisplayInfoActivity.
 */
public class AttendedDisplayFragment extends XLazyFragment {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;

    public AttendedDisplayAdapter mAdapter;
    public PageInfo mPage = new PageInfo();
    public int shopId;
    public String shopName;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_display_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AttendedDisplayAdapter(null);
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.rcv_empty);
        load();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(this::refresh);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::load);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("cust_id", mAdapter.getData().get(position).d_cust_id)
                        .putString("shop_name", shopName)
                        .putInt("shop_id", shopId)
                        .launch());
    }

    /**
     * Reloads from the first page (after a display was joined or changed).
     */
    public void refresh() {
        if (mAdapter == null) return;
        mPage.reset();
        load();
    }

    public void load() {
        int page = mPage.page;
        NetWork.getAttendDisplayList(page, shopId, 1, "", "", new ApiSubscriber<NetResult<BaseBean<AttendDisplay>>>() {
            @Override
            public void onFail(NetError error) {
                swipe.setRefreshing(false);
                if (page > 1) mAdapter.getLoadMoreModule().loadMoreFail();
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BaseBean<AttendDisplay>> result) {
                swipe.setRefreshing(false);
                if (!result.isSuccess()) {
                    if (page > 1) mAdapter.getLoadMoreModule().loadMoreFail();
                    getFailInfo(new NetError(result.message, 5));
                    return;
                }
                mPage.nextPage();
                if (page == 1) mAdapter.setNewInstance(result.data.rows);
                else if (result.data.rows != null) mAdapter.addData(result.data.rows);
                if (result.data.rows != null && result.data.rows.size() > 0)
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                else mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }, bindToLifecycle());
    }
}
