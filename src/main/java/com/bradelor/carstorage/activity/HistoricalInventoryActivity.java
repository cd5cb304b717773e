/*
 * Lists vehicle inventory checks in pages, requested through NetWork.depotCheckIndex with the
 * chosen car, date range and status, and routes each answer by its page to initCheckList or
 * getFailInfo. getCarList loads the cars for the car popup and puts an "all cars" entry with id 0
 * first. The date range starts as the last 30 days and is edited in two steps through one picker,
 * with clickPos telling the steps apart. mPage always holds the next page to request. Rows open
 * different screens by status, and any CarInventoryBean event reloads the first page.
 */
package com.bradelor.carstorage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.bradelor.R;
import com.bradelor.buyer.bean.PayStateBean;
import com.bradelor.cangku.activity.StockChecksDetailActivity;
import com.bradelor.cangku.adapter.StockChecksAdapter;
import com.bradelor.cangku.present.StockCheckPresent;
import com.bradelor.carstorage.CheckCarDialog;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoricalInventoryActivity extends XActivity {
    /**
     * Both popups are built on their first tap and then reused.
     */
    public SpinerPopWindow<PayStateBean> statuSpiner;
    public SpinerPopWindow<StockBean> spStock;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.collect)
    public Button btn;
    public StockChecksAdapter adapter;
    /**
     * Null until getCarList succeeds; after that, index 0 is the prepended all-cars entry with
     * depot_id 0.
     */
    public ArrayList<StockBean> carList;
    //检测开始时间结束时间
    public String startTime, endTime;
    public List<PayStateBean> mStatus;
    /**
     * Holds the state of the chosen PayStateBean, from 0 (all) to 4, and is sent as the isAll
     * argument.
     */
    public int status;
    /**
     * 1 while the picker is choosing the start date and 2 while it is choosing the end date.
     */
    public int clickPos;
    /**
     * Next page to request. initCheckList sets it to the answered page plus one.
     */
    public int mPage = 1;
    public Date endDate, startDate;
    public TimePickerView timePv;
    /**
     * 0 matches the all-cars entry, so by default no single car is chosen.
     */
    public int stockId = 0;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_stock_name)
    public TextView tvStock;
    @BindView(R.id.tv_sel_time)
    public TextView tvSelTime;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_inventory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("车存盘点");
        btn.setText("新增盘点");
        toolbar_left.setImageResource(R.mipmap.top_back);
        adapter = new StockChecksAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);
        tvStock.setText("全部车辆");
        // The car list loads asynchronously. Until it arrives, selectStock requests it again.
        getCarList();
        // initTimer has to run before the first request so the default date range is already set.
        mPage = 1;
        initTimer();
        getCheckList(mPage);

    }

    /**
     * The range check applies only to first-page loads. For example, a start of the 10th and an
     * end of the 5th shows a toast, stops the spinner and sends nothing. Load-more pages skip the
     * check.
     */
    public final void getCheckList(int page) {
        if (page == 1 && endDate != null && startDate != null
                && endDate.getTime() < startDate.getTime()) {
            ToastUtils.showToast("结束时间早于开始时间");
            swipe.setRefreshing(false);
            return;
        }
        getCheckList(stockId, page, startTime, endTime, status);
    }

    @Override
    public StockCheckPresent newP() {
        return new StockCheckPresent();
    }

    @Override
    public void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCheckList(mPage);
            }
        });
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getCheckList(mPage);
        });
        // Status 1, listed as 进行中 in the status popup, opens the current-check screen. Every other
        // status opens the read-only detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CarInventoryBean.DataBean item = this.adapter.getItem(position);
            if (item.status == 1) {
                Router.newIntent(context)
                        .to(CarInventoryCurrentActivity.class)
                        .putInt("stock_type", 1)
                        .putInt("type", 2)
                        .putInt("user_id", 1)
                        .putInt("id", item.id)
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(StockChecksDetailActivity.class)
                        .putInt("order_id", item.id)
                        .putInt("type", 2)
                        .putInt("from", 1)
                        .launch();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_sel_time, R.id.search, R.id.collect, R.id.tv_stock_name, R.id.tv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.collect:
                // The collect button is relabelled 新增盘点 in initData and opens the new-check
                // dialog.
                CheckCarDialog.create(getSupportFragmentManager()).show();
                break;
            case R.id.search:
                mPage = 1;
                getCheckList(mPage);
                break;
            case R.id.tv_sel_time:
                // Setting clickPos to 1 makes the picker callback treat the next pick as the start
                // date. The picker opens on startDate, which initTimer has already set.
                clickPos = 1;
                Calendar selDate = Calendar.getInstance();
                selDate.setTime(startDate);
                timePv.setDate(selDate);
                timePv.show();
                break;
            case R.id.tv_stock_name:
                selectStock();
                break;
            case R.id.tv_status:
                selectStatus();
                break;
        }
    }

    public final void selectStatus() {
        // The status list and popup are built once; the width is taken from tvStatus at that first
        // tap.
        if (statuSpiner == null) {
            mStatus = new ArrayList<>();
            mStatus.add(new PayStateBean(0, "全部状态"));
            mStatus.add(new PayStateBean(1, "进行中"));
            mStatus.add(new PayStateBean(2, "待审核"));
            mStatus.add(new PayStateBean(3, "已审核"));
            mStatus.add(new PayStateBean(4, "已作废"));
            statuSpiner = new SpinerPopWindow<>(context, mStatus, (parent, view, position, id) -> {
                PayStateBean bean = mStatus.get(position);
                // Only a changed status triggers a reload. For example, picking 待审核 while status
                // is 0 sets status to 2 and fetches page 1, while picking the current status just
                // closes the popup.
                if (bean.state != status) {
                    status = bean.state;
                    tvStatus.setText(bean.name);
                    mPage = 1;
                    getCheckList(mPage);
                }
                statuSpiner.dismiss();
            });
            statuSpiner.setWidth(tvStatus.getWidth());
        }
        statuSpiner.showAsDropDown(tvStatus);
    }

    public final void selectStock() {
        // The popup is created only after carList has loaded. Taps before that request it again.
        if (spStock == null) {
            if (carList != null) {
                spStock = new SpinerPopWindow<>(context, carList, (parent, view, position, id) -> {
                    StockBean bean = carList.get(position);
                    tvStock.setText(bean.depot_name);
                    // Picking the car that is already chosen updates the label but sends no
                    // request.
                    if (stockId != bean.depot_id) {
                        stockId = bean.depot_id;
                        mPage = 1;
                        getCheckList(mPage);
                    }
                    spStock.dismiss();

                });
                spStock.setWidth(tvStock.getWidth());
                spStock.showAsDropDown(tvStock);
            } else {
                getCarList();
            }
        } else {
            spStock.showAsDropDown(tvStock);
        }
    }

    /**
     * The next page is derived as page + 1, so answering page 1 makes the next load-more ask for
     * page 2. Page 1 replaces the list, with null if data is missing, which shows the empty view.
     * Later pages append non-empty data, or else end load-more.
     */
    public void initCheckList(CarInventoryBean data, int page) {
        mPage = page + 1;
        if (page == 1) {
            int check_id = data != null ? data.check_id : 0;
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            adapter.setNewInstance(data != null ? data.data : null);
        } else {
            if (data != null && data.data != null && data.data.size() > 0) {
                adapter.addData(data.data);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * A failed first page stops the spinner and loading dialog and keeps the old rows. A failed
     * later page sets load-more to failed. In both cases the message is shown.
     */
    public void getFailInfo(String msg, int page) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Sets the end to now and the start to 30 days earlier by lowering DAY_OF_YEAR. Calendar is
     * lenient, so on January 10 (day 10) the value -20 rolls back to December 11 of the previous
     * year.
     */
    public final void initTimer() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        endTime = Kits.Date.getYmd(calendar.getTime());
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);//30天前时间
        startDate = calendar.getTime();
        startTime = Kits.Date.getYmd(calendar.getTime());
        tvSelTime.setText(startTime + "~" + endTime);
        // At this point calendar holds the start date, so the picker first shows it, and no date
        // after today can be picked.
        timePv = new PickerUtils()
                .setSelectDate(calendar)
                .setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(context, (date, time, v) -> {
                    // The first pick stores the start, switches to step 2 and reopens the picker
                    // on endDate. The second pick stores the end and updates the label. Neither
                    // step fetches; search or refresh applies the new range.
                    if (clickPos == 1) {
                        startTime = time;
                        startDate = date;
                        clickPos = 2;
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(endDate);
                        timePv.setDate(endCalendar);
                        timePv.show();
                    } else {
                        endDate = date;
                        endTime = time;
                        tvSelTime.setText(startTime + "~" + endTime);
                    }
                });
    }

    /**
     * Any CarInventoryBean posted while this screen is registered reloads page 1; the event's
     * contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CarInventoryBean bean) {
        mPage = 1;
        getCheckList(mPage);
    }

    /**
     * The page is captured by the callbacks so each answer is routed by the page it asked for. A
     * network error or a code other than 200 goes to getFailInfo. bindToLifecycle ties the request
     * to this activity's lifecycle.
     */
    public void getCheckList(int depot_id, int page, String startTime, String stopTime, int isAll) {
        NetWork.depotCheckIndex(2, depot_id, page, -1, startTime, stopTime, isAll, new ApiSubscriber<NetResult<CarInventoryBean>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error.getMessage(), page);
            }

            @Override
            public void onNext(NetResult<CarInventoryBean> result) {
                if (result.code == 200) {
                    initCheckList(result.data, page);
                } else {
                    getFailInfo(result.message, page);
                }
            }

        }, bindToLifecycle());
    }

    /**
     * On failure only a toast is shown and carList keeps its earlier value, so a later car tap
     * calls this again. On success, null data becomes an empty list and the all-cars entry is
     * inserted at index 0.
     */
    public final void getCarList() {
        NetWork.getCarList(0, 1, 2, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.isSuccess()) {
                    carList = result.data;
                    if (carList == null)
                        carList = new ArrayList<>();
                    StockBean stockBean = new StockBean();
                    stockBean.depot_id = 0;
                    stockBean.depot_name = "全部车辆";
                    carList.add(0, stockBean);
                }
            }

        }, bindToLifecycle());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
