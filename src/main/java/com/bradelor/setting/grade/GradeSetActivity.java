/*
 * Lists customer grades page by page, with pull-to-refresh and load-more. getData requests
 * mPageInfo's current page. fillChannel shows the result, sets the load-more state and advances
 * the page, and fillChannelFail marks the load as failed. refresh restarts from the first page
 * after a pull, after a delete, or when a GradeBean event is posted. The add button and row taps
 * open GradeSetDetailActivity.
 */
package com.bradelor.setting.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.bradelor.setting.bean.GradeBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeSetActivity extends XActivity<GradeSetPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn)
    public Button btn;

    public GradeSetAdapter mAdapter;
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.grade_set_layout;
    }

    @Override
    public boolean useEventBus() {
        // Opts into EventBus so that update below receives GradeBean events.
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        btn.setText("添加客户等级");
        toolbar_title.setText("客户等级设置");
        toolbar_left.setImageResource(R.mipmap.ic_back_yellow);

        mAdapter = new GradeSetAdapter();
        mAdapter.setEmptyView(R.layout.empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mPageInfo = new PageInfo();
        getData();
    }

    public final void getData() {
        getP().customerClassIndex(mPageInfo.page);
    }


    @Override
    public GradeSetPresent newP() {
        return new GradeSetPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });

        // Action codes come from GradeSetAdapter: 0 is a row tap, 1 is a delete tap and 2 is an
        // edited sort value, which the adapter puts in inputSort before calling.
        mAdapter.setClickListener((bean, action, position) -> {
            switch (action) {
                case 0:          //详情
                    Router.newIntent(context).to(GradeSetDetailActivity.class)
                            .putInt("id", bean.id)
                            .launch();
                    break;
                case 1:         //删除
                    getP().customerClassDelete(bean.id);
                    break;
                case 2:         //修改排序
                    getP().customerClassSort(bean.id, bean.inputSort);
                    break;
            }
        });
    }


    @OnClick({R.id.leftLin, R.id.btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.leftLin:
                finish();
                break;
            case R.id.btn:
                // Unlike a row tap, this puts no "id" extra.
                Router.newIntent(context).to(GradeSetDetailActivity.class)
                        .launch();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is off while paging resets, so no next page is requested mid-reset.
        // fillChannelFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void fillChannel(List<GradeBean> data) {
        swipeRefresh.setRefreshing(false);
        // A first-page result replaces the list even when it is null or empty, which clears old
        // rows. A later page is appended only when it is non-null.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(data);
        } else {
            if(data != null) {
                mAdapter.addData(data);
            }
        }
        if (data != null && data.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The page advances after every result, empty ones included. A failure does not advance
        // it, so a retry asks for the same page.
        mPageInfo.nextPage();
    }

    public void fillChannelFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void deleteOk() {
       refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(GradeBean event) {
        refresh();
    }
}
