/*
 * Shows a paged list of sales-fee records waiting for review, with pull-to-refresh and load-more.
 * refresh resets mPage to 1, and getList asks the presenter for page mPage. Results return through
 * setList, and failures through getFailInfo(error, number), where number 1 marks a first-page
 * load. Tapping a row opens AddSaleFeesActivity with action 2 for that record. A RESULT_OK return
 * reloads from page one and sets isRefresh, so this screen in turn reports RESULT_OK when it
 * closes.
 */
package com.bradelor.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.money.adapter.SaleFeesAdapter;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.money.bean.SaleFeesListBean;
import com.bradelor.money.present.SaleFeesUnCheckPresent;

import java.util.List;

public class SaleFeesUnCheckActivity extends XActivity<SaleFeesUnCheckPresent> {


    @BindView(R.id.rcv)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public SaleFeesAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and goes up after each setList.
     */
    public int mPage = 1;
    /**
     * Becomes true only after an opened record returns RESULT_OK, and is never reset.
     */
    public boolean isRefresh = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("\u5f85\u5ba1\u6838\u9500\u552e\u8d39\u7528");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new SaleFeesAdapter();
        mAdapter.setType(1);
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);
        // Shown when the row list is empty, including after a failed first-page load clears it.
        mAdapter.setEmptyView(R.layout.view_empty_list);
        refresh();
    }

    /**
     * Resets paging and shows the loading dialog, which setList dismisses when results arrive.
     */
    public final void refresh() {
        showLoadingDialog();
        mPage = 1;
        getList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_fees_un_check;
    }

    @Override
    public SaleFeesUnCheckPresent newP() {
        return new SaleFeesUnCheckPresent();
    }

    @Override
    public void initListener() {

        // Load-more requests the current mPage, which setList has already moved past the last
        // loaded page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多
            getList();
        });
        swipe.setOnRefreshListener(() -> refresh());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SaleFeesListBean bean = mAdapter.getItem(position);
            Router.newIntent(context)
                    .to(AddSaleFeesActivity.class)
                    .putInt("id", bean.id)
                    .putInt("action", 2)
                    .requestCode(200)
                    .launch();
        });
    }

    public void getList() {
        // Every filter argument is zero or null, so only mPage changes between calls.
        getP().getSaleList(0, 0, 0, null, null, 0
                , mPage, null, null,0 );
    }

    @OnClick(R.id.toolbar_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            isRefresh = true;
            refresh();
        }
    }


    public void setList(SaleFeesBean bean, int number) {
        dismissLoadingDialog();
        swipe.setRefreshing(false);
        // The page count goes up before the null check, so even a null bean advances it. For
        // example, after refresh mPage is 1, page one arrives with number 1, and mPage becomes 2
        // for the next load-more.
        mPage++;
        if (bean != null) {
            //刷新
            if (number == 1) {
                mAdapter.setNewInstance(bean.rows);
            } else {
                List<SaleFeesListBean> rows = bean.rows;
                if (rows != null && rows.size() > 0) {
                    mAdapter.addData(bean.rows);
                    //需要调用，否则一直转圈
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    //没有更多数据，结束加载
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

        }
    }

    public void getFailInfo(NetError error, int number) {
        getFailInfo(error);
        // A first-page failure clears the list so the empty view shows. A later-page failure marks
        // load-more as failed so the user can retry it.
        if (number == 1) {
            swipe.setRefreshing(false);
            mAdapter.setNewInstance(null);
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 返回时刷新
     */
    @Override
    public void finish() {
        // RESULT_OK is reported only if some opened record came back with RESULT_OK.
        if (isRefresh) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
