/*
 * Shows a paged list of pending-payment loading bills, fetched through the presenter's
 * depotTruckApplyBill with the chosen depot id, time range and mPageInfo's current page.
 * Pull-to-refresh, search and a sticky TCSubmitBean event all restart from the first page, while
 * load-more asks for whatever page mPageInfo holds. showList and showListFail take the page number
 * of the request they answer and branch on whether it was the first page. The collect button hands
 * the current filters and depot list to CarLoadingCollectActivity.
 */
package com.bradelor.carstorage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.CarLoadingAdapter;
import com.bradelor.carstorage.bean.CarLoadingBean;
import com.bradelor.carstorage.bean.CarLoadingResult;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.present.CarLoadingNoPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.bean.TCSubmitBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning for passing plain strings to setText.
 */
@SuppressLint("SetTextI18n")
public class CarLoadingNoActivity extends XActivity<CarLoadingNoPresent> {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_sel_time)
    public TextView tvSelTime;
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public View btn;
    @BindView(R.id.top)
    public View top;

    public String mStartTime; //开始时间
    public String mEndTime; //结束时间
    /**
     * mStartDate and mEndDate are only forwarded, as epoch milliseconds, to the collect screen.
     */
    public Date mStartDate;
    public Date mEndDate; //结束时间

    /**
     * Holds the page the next getData call requests; it is reset before a fresh load and advanced
     * by showList after each successful answer.
     */
    public PageInfo mPageInfo;
    public CarLoadingAdapter mAdapter;
    public SpinerPopWindow mPopWindow;
    public TimePickerView mPVTime;
    /**
     * Stays null until assigned, so the popup handler and the collect intent must tolerate a
     * missing list.
     */
    public ArrayList<StockBean> mStockList;
    /**
     * Index into mStockList of the last picked depot, forwarded as "pos" to the collect screen.
     */
    public int mStockPosition = 0;
    /**
     * Null until a depot is picked, and sent to the request in that state.
     */
    public String mStockId;

    @Override
    public int getLayoutId() {
        return R.layout.dispatch_activity;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // dispatch_activity is reused here, so its btn and top views are hidden.
        btn.setVisibility(View.GONE);
        top.setVisibility(View.GONE);

        toolbar_title.setText("待支付");
        toolbar_left.setImageResource(R.mipmap.top_back);

        mAdapter = new CarLoadingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        // The first load uses the freshly created PageInfo's starting page.
        getData();
    }

    @Override
    public CarLoadingNoPresent newP() {
        return new CarLoadingNoPresent();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageInfo.reset();
            getData();
        });

        mAdapter.setClickListener((bean, position, type) -> {
            // CarLoadingAdapter passes the row's status in this slot: status 0 or 1 opens the check
            // screen with check=0, every other status the detail screen.
            if (position == 1 || position == 0) {
                Router.newIntent(context)
                        .to(TransferCheckActivity.class)
                        .putInt("check", 0)
                        .putInt("id", bean.id)
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(TransferDetailActivity.class)
                        .putInt("id", bean.id)
                        .launch();
            }
        });

        // Load-more requests mPageInfo.page, which showList has already moved past the last
        // answered page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());

        // The popup starts without a list because the tv_stock click sets mStockList on it each
        // time it opens. The handler ignores taps while that list is null or empty but always
        // dismisses the popup.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            if (mStockList != null && mStockList.size() > 0) {
                StockBean bean = mStockList.get(position);
                mStockPosition = position;
                // depot_id is turned into a string with + "" because getData sends mStockId as a
                // String.
                mStockId = bean.depot_id + "";
                tvStock.setText(bean.depot_name);
            }
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.back, R.id.tv_sel_time, R.id.tv_stock, R.id.search, R.id.collect, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sel_time:
                if (mPVTime != null) {
                    mPVTime.show(view, true);
                }
                break;
            case R.id.tv_stock:
                // The list is set again on every open, so the popup shows whatever mStockList
                // holds at that moment, including null.
                mPopWindow.setList(mStockList);
                mPopWindow.setWidth(tvStock.getWidth());
                mPopWindow.showAsDropDown(tvStock);
                break;
            case R.id.search:
                mPageInfo.reset();
                getData();
                break;
            case R.id.collect:
                // Each date is passed as its getTime() string, or null when not chosen, so the
                // receiving screen must handle both.
                Router.newIntent(context)
                        .to(CarLoadingCollectActivity.class)
                        .putString("start_time", mStartTime)
                        .putString("end_time", mEndTime)
                        .putString("start_date", mStartDate == null ? null : mStartDate.getTime() + "")
                        .putString("end_date", mEndDate == null ? null : mEndDate.getTime() + "")
                        .putInt("pos", mStockPosition)
                        .putParcelableArrayList("list", mStockList)
                        .launch();
                break;
        }
    }

    /**
     * Every request carries the current depot, time range and page, so a filter change only takes
     * effect on the next call.
     */
    public final void getData() {
        getP().depotTruckApplyBill(mStockId, mStartTime, mEndTime, mPageInfo.page);
    }

    public void showList(CarLoadingResult data, int page) {
        // The page counter is advanced from the answered page before the adapter is touched.
        mPageInfo.nextPage(page);

        List<CarLoadingBean> list = data.list;

        // Page 1 replaces the whole list, even with null, and ends the refresh spinner. Later
        // pages append a non-empty list, or else mark the end of loading.
        if (page == 1) {
            mAdapter.setList(list);
            swipeRefreshLayout.setRefreshing(false);
        } else if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * A failed first page only stops the spinner and leaves the old rows. A failed later page lets
     * the load-more footer offer a retry.
     */
    public void showListFail(int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Being sticky, this also receives a TCSubmitBean posted before this screen registered, and
     * answers it by reloading page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateView(TCSubmitBean submitBean) {
        if (submitBean != null) {
            // Creates mPageInfo here in case the sticky event arrives before initData has created
            // it.
            if (mPageInfo == null) {
                mPageInfo = new PageInfo();
            }
            mPageInfo.page = 1;
            getData();
        }
        // Clears every sticky event on the default bus, not only TCSubmitBean, so the same
        // submission is not delivered again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
