/*
 * Lists loading bills for a chosen warehouse and date range, with paging, a pending-payment
 * shortcut and a button that opens a summary for the same filters. initData sets both dates to
 * today, requests the warehouse list and loads the first page. getData sends the current warehouse
 * id, date range and page to the presenter, which answers through showList or showListFail. The
 * date text opens a two-step picker: the first choice sets the start, then the picker reopens for
 * the end. Refresh, the confirm text and a sticky TCSubmitBean event all restart from page 1.
 * Choosing a warehouse or dates only takes effect on the next load.
 */
package com.bradelor.carstorage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.bradelor.carstorage.present.CarLoadingPresent;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.bean.TCSubmitBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车存装车
 */
@SuppressLint("SetTextI18n")
public class CarLoadingActivity extends XActivity<CarLoadingPresent> {

    @BindView(R.id.rcv_goods)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_sel_time)
    public TextView tvSelTime;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.tv_stock)
    public TextView tvStock;

    public CarLoadingAdapter mAdapter;
    public PageInfo mPageInfo;

    /**
     * mStockId stays null until a warehouse is picked from the dropdown. Until then, requests
     * carry a null id. The times are the strings from the picker.
     */
    public String mStartTime, mEndTime, mStockId;
    public Date mStartDate, mEndDate;
    public TimePickerView mPVTime;
    /**
     * Set to 1 when the date text is tapped. After the start date is chosen it becomes 2, so the
     * next picker result is stored as the end date.
     */
    public int mClickPos;
    public SpinerPopWindow mPopWindow;
    public ArrayList<StockBean> mStockList;
    /**
     * The index of the chosen warehouse in mStockList. It is handed to the summary screen together
     * with the list.
     */
    public int mStockPosition = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("汇总查询");
        toolbar_title.setText("装车查询");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        tvRight.setText("待支付");
        tvRight.setVisibility(View.VISIBLE);
        mAdapter = new CarLoadingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        mPageInfo = new PageInfo();
        initTimePicker();

        // Requests the warehouse list. Until fillStock stores it, mStockList is null, and the
        // dropdown item handler ignores taps.
        getP().cangKuList();

        // The first load runs with today's dates and no warehouse chosen.
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_loading;
    }

    @Override
    public CarLoadingPresent newP() {
        return new CarLoadingPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageInfo.reset();
            getData();
        });

        // Button types 0 and 1 open the check screen with "check" set to 0 and the bill id. Any
        // other type opens the detail screen with "show_again" set to true.
        mAdapter.setClickListener((bean, btnType, pos) -> {
            if (btnType == 1 || btnType == 0)
                Router.newIntent(context)
                        .to(TransferCheckActivity.class)
                        .putInt("check",0)
                        .putInt("id", bean.id)
                        .launch();
            else Router.newIntent(context)
                    .to(TransferDetailActivity.class)
                    .putBoolean("show_again", true)
                    .putInt("id", bean.id)
                    .launch();
        });

        // Each load-more sends the current page. showList has already moved it past the last page
        // received.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        // The popup starts with a null list. The real list is set each time it opens, because the
        // warehouse list may arrive after this point.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            // Guards against a tap before the warehouse list has loaded, or when it is empty. In
            // that case the popup only closes.
            if (mStockList != null && mStockList.size() > 0) {
                StockBean bean = mStockList.get(position);

                mStockPosition = position;
                // The numeric depot id is turned into a string, because the request takes the id
                // as a String.
                mStockId = bean.depot_id + "";
                tvStock.setText(bean.depot_name);
            }
            mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sel_time, R.id.tv_stock, R.id.tv_sure, R.id.btn,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Router.newIntent(context)
                        .to(CarLoadingNoActivity.class)
                        .launch();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_sel_time:
                // Starts the two-step choice: this first picker result becomes the start date.
                mClickPos = 1;
                mPVTime.show(view, true);
                break;
            case R.id.tv_stock:
                // The list is passed again on every opening, so a list stored later by fillStock
                // is shown.
                mPopWindow.setList(mStockList);
                mPopWindow.setWidth(tvStock.getWidth());
                mPopWindow.showAsDropDown(tvStock);
                break;
            case R.id.tv_sure:
                mPageInfo.reset();
                getData();
                break;
            case R.id.btn:
                // Hands over the current filters. The dates travel as millisecond strings from
                // Date.getTime, and the position and list rebuild the warehouse choice there.
                Router.newIntent(context)
                        .to(CarLoadingCollectActivity.class)
                        .putString("start_time",mStartTime)
                        .putString("end_time",mEndTime)
                        .putString("start_date",mStartDate.getTime()+"")
                        .putString("end_date",mEndDate.getTime()+"")
                        .putInt("pos",mStockPosition)
                        .putParcelableArrayList("list",mStockList)
                        .launch();
        }
    }

    public final void getData() {
        getP().depotTruckApplyBill(mStockId, mStartTime, mEndTime, mPageInfo.page);
    }

    public void showList(CarLoadingResult result, int page) {
        // The page comes back from the presenter with the response and is passed to PageInfo, so
        // paging follows the page that was actually answered.
        mPageInfo.nextPage(page);
        List<CarLoadingBean> list = result.list;
        // Page 1 replaces the list, updates the pending-payment count on the right text and stops
        // the refresh spinner. A later page with rows is appended. An empty or null later page
        // ends load-more.
        if (page == 1) {
            tvRight.setText("待支付" + result.pay_count);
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
     * A failed page 1 only stops the spinner. A failed later page shows the load-more retry
     * footer, and the page is not advanced.
     */
    public void showListFail(int page) {
        if (page == 1)
            swipeRefreshLayout.setRefreshing(false);
        else
            mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initTimePicker() {
        //初始化开始结束的时间
        mStartTime = mEndTime = TimeUtils.getDateTime();
        mStartDate = mEndDate = Calendar.getInstance().getTime();
        tvSelTime.setText(mStartTime + "~" + mEndTime);

        // The picker has no lower limit and allows dates up to today, with today preselected.
        mPVTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // After the start is picked, the picker reopens on the previously chosen end
                    // date, and mClickPos moves to 2. The label is rewritten only after the end is
                    // picked, for example "start~end".
                    if (mClickPos == 1) {
                        //点击开始传递结束  再次显示时间选择器
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = time;

                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(mEndDate);
                        mPVTime.setDate(endCalendar);

                        mPVTime.show();
                    } else {
                        mEndTime = time;
                        mEndDate = date;
                        tvSelTime.setText(mStartTime + "~" + mEndTime);
                    }
                });
    }

    public void fillStock(ArrayList<StockBean> list) {
        // Stores the warehouse list for the dropdown and the summary screen. The current selection
        // is not changed.
        mStockList = list;
    }

    /**
     * Sticky delivery means a TCSubmitBean posted before this screen registered is still received
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateView(TCSubmitBean bean) {
        if (bean != null) {
            // Guards against delivery before initData has created the page info.
            if (mPageInfo == null)
                mPageInfo = new PageInfo();

            // Setting page 1 makes showList replace the list instead of appending to it.
            mPageInfo.page = 1;
            getData();
        }
        // All sticky events are removed, not only TCSubmitBean, so this one is not delivered again
        // on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
