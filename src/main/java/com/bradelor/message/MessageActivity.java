/*
 * Shows a paged list of notices in a RecyclerView, loading page 1 on start and on pull-to-refresh,
 * and later pages when the adapter's load-more module asks for them. getNotices is the one fetch
 * path. It sets mPage to the next page only after a successful response, so a failed load-more
 * asks for the same page again. Page 1 replaces the adapter contents and stops the swipe spinner,
 * while later pages append rows or signal the end of data. Clear-all calls the server and empties
 * the local list only on code 200.
 */
package com.bradelor.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.net.NetWork;

public class MessageActivity extends XActivity {

    @BindView(R.id.rcv_msg)
    public RecyclerView rcvMsg;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public MessageAdapter messageAdapter;
    /**
     * Next page the load-more listener will request. It is reset to 1 before a full reload and set
     * to page + 1 after each successful fetch, so page 1 succeeding leaves it at 2.
     */
    public int mPage;

    @Override
    public Object newP() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("消息通知");
        toolbar_left.setImageResource(R.mipmap.return_img);
        messageAdapter = new MessageAdapter();

        rcvMsg.setLayoutManager(new LinearLayoutManager(context));
        rcvMsg.setAdapter(messageAdapter);

        // The empty view appears whenever the adapter holds no rows, for example after clear-all
        // or when page 1 returns no data.
        messageAdapter.setEmptyView(R.layout.empty_layout);
        mPage = 1;
        getNotices(1);
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getNotices(1);
        });
        // Item taps are accepted but do nothing.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Load-more passes mPage rather than a fixed number, so each trigger continues from the
        // last page that loaded successfully.
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getNotices(mPage));
    }

    @OnClick({R.id.toolbar_left, R.id.clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.clear_all:
                clearAllMsg();
                break;
        }
    }

    public final void clearAllMsg() {
        NetWork.clearNotices(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult msg) {
                // Only a 200 code clears the local list, but the server message is toasted either
                // way.
                if (msg.code == 200) {
                    // A null list empties the adapter, which lets the empty view show.
                    messageAdapter.setNewInstance(null);
                }
                ToastUtils.showToast(msg.message);
            }
        }, this.bindToLifecycle());
    }


    public final void getNotices(int page) {
        // The blocking dialog is shown only for page 1, so load-more at the bottom of the list
        // does not cover the screen.
        if (page == 1) {
            showLoadingDialog();
        }

        NetWork.getNotices(page, 0, 0, new ApiSubscriber<NetResult<NoticeNewBean>>() {
            @Override
            public void onFail(NetError error) {
                dismissLoadingDialog();
                swipe.setRefreshing(false);
                // A page 1 failure just stops the spinners. Later pages mark load-more as failed
                // so the user can retry that page.
                if (page > 1) {
                    messageAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onNext(NetResult<NoticeNewBean> listNetResult) {
                dismissLoadingDialog();

                if (listNetResult.code == 200) {
                    // For example, a successful page 3 sets mPage to 4.
                    mPage = page + 1;

                    if (page == 1) {
                        swipe.setRefreshing(false);
                        if (listNetResult.data != null) {
                            messageAdapter.setNewInstance(listNetResult.data.list);
                        } else {
                            messageAdapter.setNewInstance(null);
                        }
                    } else {
                        // A missing or empty list on a later page ends load-more, so the module
                        // stops asking for more pages.
                        if (listNetResult.data == null || listNetResult.data.list == null || listNetResult.data.list.size() == 0) {
                            messageAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            messageAdapter.addData(listNetResult.data.list);
                            messageAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    swipe.setRefreshing(false);
                    // A non-200 code marks load-more as failed even when page 1 was requested.
                    messageAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, bindToLifecycle());
    }

}
