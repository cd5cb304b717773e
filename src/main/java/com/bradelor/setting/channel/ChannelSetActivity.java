/*
 * Shows the paged channel settings list with pull-to-refresh and automatic load-more, and routes
 * row actions to ChannelSetPresent. getData requests mPageInfo.page. fillChannel replaces the list
 * on the first page and appends on later pages, then advances the page; refresh resets paging and
 * reloads. deleteOk runs after a successful delete or sort, and any ChannelFastBean posted on
 * EventBus triggers upDate; both cause a full refresh.
 */
package com.bradelor.setting.channel;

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
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.setting.bean.ChannelFastBean;
import com.bradelor.setting.bean.ChannelSetBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelSetActivity extends XActivity<ChannelSetPresent> {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    public ChannelSetAdapter mAdapter;
    /**
     * Holds the next page to request; it advances only in fillChannel, so after a failed request
     * the same page is asked for again.
     */
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("渠道设置");
        tvAddGoods.setText("添加渠道");
        tvSubmit.setText("快速添加");
        toolbar_left.setImageResource(R.drawable.ico_back2);

        mAdapter = new ChannelSetAdapter();
        mAdapter.setEmptyView(R.layout.common_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mPageInfo = new PageInfo();
        getData();
    }
    public final void getData() {
        getP().customerChannelIndex(mPageInfo.page);
    }

    @Override
    public ChannelSetPresent newP() {
        return new ChannelSetPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Type codes from the adapter: 0 is a row tap that opens the detail screen with the
        // channel id, 1 is the delete button, and 2 is a sort edit whose new value the adapter has
        // already stored in inputSort.
        mAdapter.setClickListener((bean, type, position) -> {
            if (type == 0) {
                Router.newIntent(context).to(ChannelDetailActivity.class).putInt("id",bean.id).launch();
            } else  if (type == 1) {
                getP().customerChannelDelete(bean.id);
            }else  if (type == 2) {
                getP().customerChannelSort(bean.id,bean.inputSort);
            }
        });
    }

    /**
     * Any ChannelFastBean posted to the bus reloads the list from the first page on the main
     * thread; the bean's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(ChannelFastBean bean) {
        refresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.back, R.id.tv_add_goods, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_goods:
                Router.newIntent(context).to(ChannelDetailActivity.class).launch();
                break;
            case R.id.tv_submit:
                Router.newIntent(context).to(ChannelFastActivity.class).launch();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A load-more request can fire even when the first page does not fill the screen, so short
        // pages still move on to the next one.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the list reloads, so a scroll-triggered page request
        // cannot overlap the reset; fillChannelFail switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void fillChannel(List<ChannelSetBean> list) {
        swipeRefreshLayout.setRefreshing(false);
        // This is checked before nextPage below, so it refers to the page that was just received.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            if (list != null)
                mAdapter.addData(list);
        }
        // A null or empty page marks the end of the list; anything else lets the footer ask for
        // more.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The page advances even when loadMoreEnd was called.
        mPageInfo.nextPage();
    }
    public void fillChannelFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is re-enabled here because refresh may have switched it off, which lets the
        // user retry from the footer.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
    public void deleteOk() {
        refresh();
    }
}
