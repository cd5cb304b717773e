/*
 * Shows how one goods item's stock changed within a stock or car check, as a header of totals and
 * a paged list of movements. initData reads the check id, goods id and an "is_car" flag from the
 * launch extras and asks the presenter for the first page. Swipe-to-refresh and the adapter's
 * load-more both send the same request with the current page of the shared mPageInfo. The
 * presenter answers through showInfo or showInfoFail. showInfo fills the header only for the first
 * page and then advances the page.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.CarInventoryDetailAdapter;
import com.bradelor.carstorage.bean.CarInventoryInfoBean;
import com.bradelor.carstorage.present.CarInventoryDetailPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomLoadMoreView;

public class CarInventoryDetailActivity extends XActivity<CarInventoryDetailPresent> {

    /**
     * mCheckId and mGoodId come from the extras and are sent with every page request.
     * Bundle.getInt gives 0 for a missing key.
     */
    public CarInventoryDetailAdapter mAdapter;
    public int mCheckId, mGoodId;
    public PageInfo mPageInfo;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_start_num)
    public TextView tvStartNum;
    @BindView(R.id.tv_in_stock)
    public TextView tvInStock;
    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;
    @BindView(R.id.tv_current_stock)
    public TextView tvCurrentStock;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("库存变化明细");
        mAdapter = new CarInventoryDetailAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        // Shown by the adapter whenever its list is empty, including after a first page with no
        // rows.
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        // Without extras no request is sent, so the screen keeps its empty list and default
        // labels.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCheckId = extras.getInt("id");
            mGoodId = extras.getInt("good");

            // When "is_car" is true only the toolbar title changes. Otherwise only the list header
            // label is changed.
            if (extras.getBoolean("is_car")) {
                toolbar_title.setText("车存变化明细");
            } else
                tvTitleName.setText("库存/变化");
            getP().depotCheckDetail(mCheckId, mGoodId, mPageInfo.page);
        }
    }

    @Override
    public void initListener() {
        initLoadMore();

        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_inventory_detail;
    }

    @Override
    public CarInventoryDetailPresent newP() {
        return new CarInventoryDetailPresent();
    }

    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // The page sent here is already the next one, because showInfo advances mPageInfo after
        // every successful response.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().depotCheckDetail(mCheckId, mGoodId, mPageInfo.page));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen, so short pages
        // still lead to a request for the next one.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the first page is reloaded, so a scroll cannot request a
        // page from the old sequence.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Resetting makes isFirstPage true in showInfo, so the header is refilled and the list
        // replaced, not appended.
        mPageInfo.reset();

        getP().depotCheckDetail(mCheckId, mGoodId, mPageInfo.page);
    }

    public void showInfo(CarInventoryInfoBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        // This check must come before nextPage at the end of the method. Otherwise even the first
        // response would be treated as a later page.
        if (mPageInfo.isFirstPage()) {
            tvGoodsName.setText(bean.goods_name + "  " + bean.specs);
            tvTime.setText(bean.last_at + "  -  " + bean.create_at);
            tvStartNum.setText(bean.begin_count);
            tvInStock.setText(bean.in_count);
            tvOutStock.setText(bean.out_count);
            tvCurrentStock.setText(bean.now_count);
            mAdapter.setList(bean.list);
        } else if (bean.list != null) {
            mAdapter.addData(bean.list);
        }

        // A non-empty page allows another load. An empty or null page marks the end, so auto
        // load-more stops asking.
        if (null != bean.list && bean.list.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else
            mAdapter.getLoadMoreModule().loadMoreEnd();

        // The page advances after every response, even an empty one.
        mPageInfo.nextPage();
    }

    /**
     * The page is not advanced, so a retry from the failed load-more footer asks for the same page
     * again.
     */
    public void showInfoFail() {
        swipeRefreshLayout.setRefreshing(false);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
