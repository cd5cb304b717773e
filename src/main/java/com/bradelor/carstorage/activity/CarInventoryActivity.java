/*
 * Shows a vehicle's stock-count screen. On start it asks the presenter for the count summary of
 * the stock id passed in the intent, and showInfo records the current check id and status and
 * reveals the action button. showDetail fills the goods list one page at a time using the shared
 * PageInfo and check id. Pull-to-refresh and scroll-to-load both request depotCheckDetail, and
 * showDetailFail restores the load-more state after an error. A CarInventoryBean posted on the
 * event bus restarts from the summary request.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.CarInventoryAdapter;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.present.CarInventoryPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车存盘点首页
 */

public class CarInventoryActivity extends XActivity<CarInventoryPresent> {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_carName)
    public TextView mTvCarName;
    @BindView(R.id.tv_history)
    public TextView mTvHistory;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @BindView(R.id.typeHairBatchAdd)
    public View mTitleView;

    @BindView(R.id.fl_btn)
    public View flBtn;
    @BindView(R.id.btn)
    public Button mBtn;

    @BindView(R.id.rcv)
    public RecyclerView mRView;

    public CarInventoryAdapter mAdapter;
    public PageInfo mPageInfo;

    /**
     * Filled by showInfo from the summary's data, with a new list each time.
     */
    public List<CarInventoryBean.DataBean> mDataList;
    /**
     * Stays -1 until a summary arrives. reLoad sets it to 0, and showInfo replaces it with the
     * summary's check_id, which then keys every detail page request.
     */
    public int mCheckId = -1;
    public boolean mIsSelPop = false;
    /**
     * Status from the last summary, -1 until one arrives. A value of 2 makes the button start a
     * new count, and any other value continues the count with mCheckId.
     */
    public int mStatus = -1;

    /**
     * Read from the "stock_id" extra, -1 when absent, and sent with every summary request.
     */
    public int mStockId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_inventory;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("开始盘点");

        toolbar_title.setText("车存盘点");
        toolbar_left.setImageResource(R.mipmap.icon_back);

        mTvHistory.setText("历史盘点");
        mTvHistory.setVisibility(View.VISIBLE);

        mStockId = getIntent().getIntExtra("stock_id", -1);


        mAdapter = new CarInventoryAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        // Header and button stay hidden until data arrives: showInfo reveals the button, and the
        // first detail page reveals the header.
        mTitleView.setVisibility(View.GONE);
        flBtn.setVisibility(View.GONE);

        // Page state must exist before any load-more or refresh callback reads mPageInfo.page.
        mPageInfo = new PageInfo();
        getP().depotCheckIndex(mStockId, 0);
    }

    public final void refresh() {
        // With no reload to wait for, the spinner is stopped at once so it does not spin forever.
        if (!mIsSelPop) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Load-more is switched off while page one reloads, so a scroll cannot request another
        // page while the page counter is being reset. showDetailFail switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().depotCheckDetail(mCheckId, mPageInfo.page);
    }

    /**
     * Runs on the main thread because it starts a request whose results update views. The event's
     * contents are ignored; only its arrival matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(CarInventoryBean event) {
        mCheckId = 0;
        getP().depotCheckIndex(mStockId, 0);
    }

    @Override
    public void initListener() {
        initLoadMore();

        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @OnClick({R.id.toolbar_left, R.id.btn, R.id.tv_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                Router.newIntent(context).to(HistoricalInventoryActivity.class).launch();
                break;
            case R.id.btn:
                Router.newIntent(context)
                        .to(CarInventoryCurrentActivity.class)
                        .putInt("stock_type", 1)
                        .putInt("id", mStatus == 2 ? -1 : mCheckId)
                        .launch();
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public CarInventoryPresent newP() {
        return new CarInventoryPresent();
    }

    public void showInfo(CarInventoryBean bean) {
        // The assignment inside the call stores the status and passes the same value to
        // changeBtnStatus.
        changeBtnStatus(mStatus = bean.status);

        mCheckId = bean.check_id;
        mTvCarName.setText(bean.depot_name);

        mDataList = new ArrayList<>();
        // A null or empty data list leaves mDataList empty and shows a message instead.
        if (bean.data != null && bean.data.size() > 0) {
            mDataList.addAll(bean.data);
        } else showMsg("暂无历史数据！");
    }

    public final void changeBtnStatus(int status) {
        flBtn.setVisibility(View.VISIBLE);
        // Any status other than 1 or 2 keeps the text already on the button, which initData set to
        // "开始盘点".
        if (status == 1)
            mBtn.setText("继续盘点");
        else if (status == 2)
            mBtn.setText("开始盘点");
    }

    public void showInfoFail() {
        flBtn.setVisibility(View.GONE);
    }

    public final void initLoadMore() {
        //设置加载视图
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置加载事件监听
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().depotCheckDetail(mCheckId, mPageInfo.page));
        // 设置是否自动加载
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //如果不足一页是否开启自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public void showDetail(CarInventoryDetailBean bean) {
        swipeRefreshLayout.setRefreshing(false);

        // Only the first page sets the header and replaces the list; later pages are appended.
        if (mPageInfo.isFirstPage()) {
            // Builds the time line. With last_at "A" and create_at "B" it shows "A——B", with
            // last_at empty it shows plain "B", and with create_at empty it shows "A".
            String create_at = bean.create_at;
            if (!TextUtils.isEmpty(create_at))
                create_at = "——" + create_at;

            mTvCarName.setText(bean.depot_name);
            if (!TextUtils.isEmpty(bean.last_at))
                mTvTime.setText(bean.last_at + create_at);
            else mTvTime.setText(bean.create_at);

            mTitleView.setVisibility(View.VISIBLE);
            mRView.setVisibility(View.VISIBLE);

            mAdapter.setList(bean.goods_list);
        } else {
            if (bean.goods_list != null)
                mAdapter.addData(bean.goods_list);
        }

        // A null or empty page ends loading for good via loadMoreEnd, while a non-empty page lets
        // the next scroll request more.
        if (bean.goods_list != null && bean.goods_list.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else mAdapter.getLoadMoreModule().loadMoreEnd();

        // The page advances even after an empty page. A failed request never reaches here, so a
        // retry asks for the same page.
        mPageInfo.nextPage();
    }

    public void showDetailFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Re-enables the load-more that refresh may have disabled, then shows the failed state.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
