/*
 * Lists purchase orders waiting for review, page by page, with swipe-to-refresh and load-more at
 * the end of the list. getData asks the presenter for the page held in mPageInfo, and the
 * presenter replies with fillList or fillFail. fillList moves the page on after every reply, so
 * the next load-more fetches the following page. Tapping an order opens BuyerOrderCheckActivity.
 * The list reloads from the first page when that screen returns result 3 or when a CheckOKBean
 * arrives on the event bus.
 */
package com.bradelor.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.adapter.BuyerOrderAdapter;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.CheckOKBean;
import com.bradelor.buyer.present.UnCheckBuyerOrderPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnCheckBuyerOrderActivity extends XActivity<UnCheckBuyerOrderPresent> {
    @BindView(R.id.bottom)
    public View bottom;
    public BuyerOrderAdapter mAdapter;
    /**
     * Holds the next page to request; refresh resets it and fillList advances it.
     */
    public PageInfo mPageInfo;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uncheck_buyer_order;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("待审核的采购订单");
        this.toolbar_left.setImageResource(R.mipmap.order_icon_h);
        this.bottom.setVisibility(View.GONE);
        this.tvTip.setVisibility(View.GONE);
        this.mAdapter = new BuyerOrderAdapter();
        this.mAdapter.setFrom(1);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setEmptyView(R.layout.empty_buyer_order_tip);
        this.mPageInfo = new PageInfo();
        getData();
    }

    @Override
    public void initListener() {
        initLoadMore();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                UnCheckBuyerOrderActivity.this.refresh();
            }
        });
        // Every item is cast to BuyerOrderBean.OrderBean, so the adapter must pass only that type
        // to this listener; requestCode 8 ties the result back to onActivityResult.
        this.mAdapter.setClickListener((item, index, extra) -> {
            BuyerOrderBean.OrderBean orderBean = (BuyerOrderBean.OrderBean) item;
            Router.newIntent(this.context).to(BuyerOrderCheckActivity.class).putInt("id", orderBean.id).requestCode(8).launch();
        });
    }

    @Override
    public UnCheckBuyerOrderPresent newP() {
        return new UnCheckBuyerOrderPresent();
    }

    @OnClick({R.id.finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        }
    }

    public final void getData() {
        getP().getUncheckOrderList(this.mPageInfo.page);
    }

    public final void initLoadMore() {
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        this.mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more also runs when the first page does not fill the screen, and it triggers on its
        // own as the end of the list comes into view.
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off while the first page reloads, so scrolling cannot request a
        // later page against the reset counter.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.mPageInfo.reset();
        getData();
    }

    public void fillList(List<MultipleItemEntity> list) {
        this.swipeRefresh.setRefreshing(false);
        // The first page replaces whatever the adapter holds.
        if (this.mPageInfo.isFirstPage()) {
            this.mAdapter.setList(list);
        } else if (list != null) {
            // On later pages, a trailing item of type 2 is removed before the new rows are
            // appended, so at most one such item is dropped per page.
            MultipleItemEntity lastItem = this.mAdapter.getData().get(this.mAdapter.getData().size() - 1);
            if (lastItem.getItemType() == 2) {
                this.mAdapter.remove(lastItem);
            }
            this.mAdapter.addData(list);
        }
        // A null or empty page ends load-more; any other page lets the next one be requested.
        if (list == null || list.size() <= 0) {
            this.mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The counter advances on every reply here, empty or not; only fillFail leaves it
        // unchanged, so a failed page is requested again on retry.
        this.mPageInfo.nextPage();
    }

    public void fillFail() {
        this.swipeRefresh.setRefreshing(false);
        // Load-more is re-enabled because refresh turned it off, then marked failed so the same
        // page can be retried.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOk(CheckOKBean checkOKBean) {
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the review screen with result 3 reloads the list; other results leave
        // it as it is.
        if (requestCode == 8 && resultCode == 3) {
            refresh();
        }
    }
}
