/*
 * Paged list of sign-in records waiting for approval. initData creates the adapter and asks the
 * presenter for the first page, and replies come back through fillList or fillFail; these share
 * mPageInfo with refresh and the load-more listener, which read from it the page to ask for next.
 * Tapping a row asks for its detail, showDetail opens an approval dialog whose choice goes back to
 * the presenter, and checkOk reloads from page one and posts a SignCheckBean on the default
 * EventBus so other screens can react.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.staffmanager.SignApprovalDialog;
import com.bradelor.staffmanager.SignCheckWaitAdapter;
import com.bradelor.staffmanager.bean.SignCheckBean;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;
import com.bradelor.staffmanager.persent.SignCheckWaitPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignCheckWaitFragment extends XLazyFragment<SignCheckWaitPresent> {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public SignCheckWaitAdapter mAdapter;

    public PageInfo mPageInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new SignCheckWaitAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);

        mPageInfo = new PageInfo();
        getP().attendanceCheckList(mPageInfo.page);
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        mAdapter.setClickListener((bean, action, position) -> {
            getP().attendanceCheckDetail(bean.id, bean.type);
        });
    }

    public void showDetail(SignCheckDetailBean bean, String title) {
        SignApprovalDialog.create(getChildFragmentManager())
                .setInitData(bean, title)
                .setIChooseResult(status -> getP().attendanceCheck(status, bean.id))
                .show();
    }

    @Override
    public SignCheckWaitPresent newP() {
        return new SignCheckWaitPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_check_wait;
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Auto load-more asks for mPageInfo.page, which fillList has already advanced past the
        // last page received.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getP().attendanceCheckList(mPageInfo.page);
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off so the listener cannot ask for another page while the reset
        // first page is in flight; fillFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().attendanceCheckList(mPageInfo.page);
    }

    public void fillList(List<SignCheckBean.RowsBean> list, int totalCount) {
        swipeRefreshLayout.setRefreshing(false);
        // After reset the reply replaces the whole list; later pages are appended, and a null
        // later page is ignored.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // With 20 rows shown and totalCount 20, loading ends for good; with 20 of 35, the footer
        // goes back to idle and the next scroll asks for more.
        if (mAdapter.getData().size() >= totalCount) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances after every successful reply, including the last one.
        mPageInfo.nextPage();
    }

    public void fillFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    public void checkOk(int data) {
        refresh();
        EventBus.getDefault().post(new SignCheckBean());
    }
}
