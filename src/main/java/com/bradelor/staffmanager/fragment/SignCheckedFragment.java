/*
 * Paged list of sign-in records that have already been handled, with the same paging flow as the
 * waiting list: initData requests the first page, fillList or fillFail handle the replies, and
 * refresh and load-more read the page to ask for from mPageInfo. The fragment listens for
 * SignCheckBean events on the default EventBus. An event only sets mNeedReload, and the reload
 * itself waits until onStartLazy runs. Tapping a row asks for its detail, which showDetail opens
 * in a dialog with no result callback.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.staffmanager.SignApprovalOkDialog;
import com.bradelor.staffmanager.bean.SignCheckBean;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;
import com.bradelor.staffmanager.persent.SignCheckPresent;
import com.bradelor.staffmanager.persent.SignCheckedAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignCheckedFragment extends XLazyFragment<SignCheckPresent> {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;


    public SignCheckedAdapter mAdapter;

    public PageInfo mPageInfo;
    /**
     * Set by reLoad, then cleared and acted on in onStartLazy.
     */
    public boolean mNeedReload=false;

    public SignCheckedFragment(){
        // Registration happens at construction, so events posted before the view exists still set
        // mNeedReload.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(SignCheckBean eventBean){
        mNeedReload=true;
        XLog.d("SignCheckedFragment 需要重新加载");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new SignCheckedAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();
        getP().attendanceCheckList(mPageInfo.page);
    }

    @Override
    public void onStartLazy() {
        super.onStartLazy();
        XLog.d("SignCheckedFragment onStartLazy重新加载");
        // The flag is cleared before refresh so that one event causes one reload.
        if (mNeedReload){
            mNeedReload=false;
            refresh();
        }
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

    @Override
    public SignCheckPresent newP() {
        return new SignCheckPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_checked;
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getP().attendanceCheckList(mPageInfo.page);
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }


    public final void refresh() {
        // Load-more stays off while the first page reloads; only fillFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().attendanceCheckList(mPageInfo.page);
    }

    public void fillList(List<SignCheckBean.RowsBean> list, int totalCount) {
        swipeRefreshLayout.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // Same end test as the waiting list: 40 rows shown against totalCount 40 ends loading, and
        // 20 against 40 leaves it open.
        if (mAdapter.getData().size() >= totalCount) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advances after every successful reply, so the next load-more asks for the following
        // page.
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


    public void showDetail(SignCheckDetailBean bean, String title) {
        SignApprovalOkDialog.create(getChildFragmentManager())
                .setInitData(bean, title)
                .show();
    }


}
