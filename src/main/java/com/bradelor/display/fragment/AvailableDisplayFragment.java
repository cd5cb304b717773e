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
import com.bradelor.display.activity.AttendDisplayActivity;
import com.bradelor.display.adapter.AvailableDisplayAdapter;
import com.bradelor.display.bean.Display;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.BaseBean;

/**
 * DisplayActivity's second page: display campaigns the shop can still join. A row opens
 * AttendDisplayActivity for that campaign.
 */
public class AvailableDisplayFragment extends XLazyFragment {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;

    public AvailableDisplayAdapter mAdapter;
    public PageInfo mPage = new PageInfo();
    public int shopId;
    public String shopName;
    public int auth;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAuth(int auth) {
        this.auth = auth;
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
        mAdapter = new AvailableDisplayAdapter(null);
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
                        .to(AttendDisplayActivity.class)
                        .putInt("display_id", mAdapter.getData().get(position).id)
                        .putString("shop_name", shopName)
                        .putInt("shop_id", shopId)
                        .putInt("auth", auth)
                        .launch());
    }

    /**
     * Reloads from the first page (after a display was joined).
     */
    public void refresh() {
        if (mAdapter == null) return;
        mPage.reset();
        load();
    }

    public void load() {
        int page = mPage.page;
        NetWork.getDisplayList(page, shopId, new ApiSubscriber<NetResult<BaseBean<Display>>>() {
            @Override
            public void onFail(NetError error) {
                swipe.setRefreshing(false);
                mAdapter.getLoadMoreModule().loadMoreFail();
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BaseBean<Display>> result) {
                swipe.setRefreshing(false);
                if (!result.isSuccess()) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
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
