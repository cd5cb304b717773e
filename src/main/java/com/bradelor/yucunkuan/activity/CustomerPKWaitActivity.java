/*
 * Shows the paged list of pre-deposit orders waiting for review, with a per-item action and a bulk
 * approve button. initData loads page one and sends the stored "auth_fun" string to the presenter;
 * checkCheck stores the answer in mCheck, which gates both the bulk button and the quick-approve
 * path. After an approval, checkOk posts an empty CustomerPkBean on EventBus, and the subscribers
 * here and in CustomerPKActivity reload page one.
 */
package com.bradelor.yucunkuan.activity;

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
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.yucunkuan.adapter.CustomerPKWaitAdapter;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.present.CustomerPKWaitPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerPKWaitActivity extends XActivity<CustomerPKWaitPresent> {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.btn_view)
    View btnView;

    private CustomerPKWaitAdapter mAdapter;
    private PageInfo mPageInfo;
    /**
     * Starts true and is replaced when checkCheck is called. fillInfo and the item click listener
     * read it.
     */
    private boolean mCheck = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pk_wait;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("全部审核通过");
        // The bulk button stays hidden until a first page with rows arrives while mCheck is true.
        btnView.setVisibility(View.GONE);
        toolbar_title.setText("待审核预存款");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mAdapter = new CustomerPKWaitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.include_data_empty);

        mPageInfo = new PageInfo();
        getData();
        // The stored string falls back to empty when the key is absent.
        getP().checkAuth(SharedPref.getInstance(context).getString("auth_fun", ""));
    }

    private void getData() {
        // Only the page number varies; every id filter is -1 and both times are empty, unlike the
        // main screen's chosen filters.
        getP().preDepositIndex(mPageInfo.page, -1, -1, -1, -1, "", "");
    }

    @Override
    public CustomerPKWaitPresent newP() {
        return new CustomerPKWaitPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // Example: now_arrears 3 with mCheck true approves the order directly through
        // preDepositCheck(order_id, 0, 0). now_arrears 0, or mCheck false, opens the detail screen
        // instead, passing tag 4 and check 1 or 0.
        mAdapter.setClickListener((onItemClick, now_arrears, now_prestore) -> {
            if (now_arrears != 0 && mCheck) {
                getP().preDepositCheck(onItemClick.order_id, 0, 0);
            } else {
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag", 4)
                        .putInt("id", onItemClick.order_id)
                        .putInt("check", mCheck ? 1 : 0)
                        .putInt("cust_id", -1)
                        .launch();
            }
        });
    }

    @OnClick({R.id.back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // Approves everything at once; the screen reloads only when the event from checkOk
                // arrives.
                getP().preDepositCheckAll();
                break;
        }
    }

    public void fillInfo(CustomerPkBean data) {
        swipeRefreshLayout.setRefreshing(false);
        List<CustomerPkBean.ListBean> list = data.list;
        if (mPageInfo.isFirstPage()) {
            // Button visibility is decided only on page one, so loading later pages never changes
            // it.
            if (list != null && list.size() > 0 && mCheck) {
                btnView.setVisibility(View.VISIBLE);
            } else {
                btnView.setVisibility(View.GONE);
            }
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // A null or empty page ends load-more; otherwise the adapter is told the page finished and
        // may request the next.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(PreDepositOrderDetailBean data) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(CustomerPkBean data) {
        refresh();
    }

    /**
     * Posts to the default bus. Because useEventBus returns true, this screen's own subscriber
     * also receives the event and refreshes.
     */
    public void checkOk() {
        EventBus.getDefault().post(new CustomerPkBean());
    }

    /**
     * false hides the button at once. true does not show it; that waits for the next page-one
     * fillInfo with rows.
     */
    public void checkCheck(boolean isCheck) {
        mCheck = isCheck;
        if (!isCheck) btnView.setVisibility(View.GONE);
    }
}
