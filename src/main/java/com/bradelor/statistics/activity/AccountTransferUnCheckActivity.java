package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.router.Router;
import com.bradelor.statistics.adapter.TransferListAdapter;
import com.bradelor.statistics.bean.TransferListBean;
import com.bradelor.statistics.bean.TransferResult;
import com.bradelor.statistics.present.AccountTransferUnPresent;

import java.util.List;

/**
 * 待审核: the transfers still waiting for review, under the filters of the transfer list.
 */
public class AccountTransferUnCheckActivity extends XActivity<AccountTransferUnPresent> {
    public SwipeRefreshLayout swipeRefresh;
    public TransferListAdapter mAdapter;
    public PageInfo mPageInfo = new PageInfo();
    public String startTime, endTime, userId, outId, inId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_transfer_un_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("待审核");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            startTime = extras.getString("start_time");
            endTime = extras.getString("end_time");
            userId = extras.getString("user_id");
            outId = extras.getString("out_id");
            inId = extras.getString("in_id");
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        RecyclerView rcv = findViewById(R.id.recyclerView);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TransferListAdapter();
        rcv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_null);
        getData();
    }

    public final void getData() {
        // Status 1 is 待审核, as in the transfer list's status filter.
        getP().getData(mPageInfo.page, startTime, endTime, userId, outId, inId, 1);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            mPageInfo.reset();
            getData();
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> Router.newIntent(context)
                .to(AccountTransferDetailActivity.class)
                .putString("id", mAdapter.getItem(position).id)
                .launch());
    }

    @Override
    public AccountTransferUnPresent newP() {
        return new AccountTransferUnPresent();
    }

    public void fillInfo(TransferResult bean, int page) {
        swipeRefresh.setRefreshing(false);
        dismissLoadingDialog();
        if (bean == null) return;
        List<TransferListBean> list = bean.list;
        if (page == 1) {
            mAdapter.setNewInstance(list);
        } else if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage(page);
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        dismissLoadingDialog();
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
